/*
 * Provides a GridView that takes every touch for itself and measures its full height rather than
 * scrolling.
 */
package com.jalrovex.ecm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class MyGridView extends GridView {
    /**
     * Returning true intercepts every touch, so item views never receive touch events directly.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    public MyGridView(Context context) {

        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Measure with an effectively unbounded height so every row is laid out.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode, so the largest size that fits is
        // Integer.MAX_VALUE >> 2.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
