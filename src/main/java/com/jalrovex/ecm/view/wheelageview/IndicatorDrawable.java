/*
 * Draws the selection indicator behind a WheelAgeView, reading the view's size, paint and line
 * positions straight from its package-visible fields. Two lines mark the top and bottom of the
 * selected row, and two rectangles cover the rows above and below it.
 */
package com.jalrovex.ecm.view.wheelageview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

class IndicatorDrawable extends Drawable {

	final WheelAgeView view;

	IndicatorDrawable(WheelAgeView wv) {
		this.view = wv;
	}

	@Override
	public void draw(Canvas canvas) {
	    // Every shape spans width/6 to 5*width/6, so a 600 px wide view draws from x 100 to x 500.
	    canvas.drawLine(view.viewWidth*1/6, view.getIndicatorLines()[0], view.viewWidth*5/6, view.getIndicatorLines()[0], view.linePaint);    //上横线
	    canvas.drawLine(view.viewWidth*1/6, view.getIndicatorLines()[1], view.viewWidth*5/6, view.getIndicatorLines()[1], view.linePaint); // 下横线
	    canvas.drawRect(new Rect(view.viewWidth*1/6, 0, view.viewWidth*5/6, view.getIndicatorLines()[0]), view.linePaint);    //上部透明块
	    canvas.drawRect(new Rect(view.viewWidth*1/6, view.getIndicatorLines()[1], view.viewWidth*5/6, view.viewHeight), view.linePaint);    //下部透明块
	}

	@Override
	public void setAlpha(int alpha) {

	}

	@Override
	public void setColorFilter(ColorFilter cf) {

	}

	@Override
	public int getOpacity() {
		return 0;
	}

}
