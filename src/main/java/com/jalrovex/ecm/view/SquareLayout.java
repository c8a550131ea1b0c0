/*
 * RelativeLayout that measures itself, and lays out its children, as a square whose side is its
 * width.
 */
package com.jalrovex.ecm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
	public SquareLayout(Context context) {
		super(context);
	}

	public SquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 获得默认的宽高
		int width = getDefaultSize(0, widthMeasureSpec);
		// This height is used only for the first measure and is then replaced by the width.
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);

		// 重新测量宽高设置正方型
		int childWidthSize = getMeasuredWidth();
		int childHeightSize = getMeasuredHeight();
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
				MeasureSpec.EXACTLY);
		// Both specs become EXACTLY the width, so a width of 300 gives a 300x300 layout whatever
		// height was offered.
		heightMeasureSpec = widthMeasureSpec;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
