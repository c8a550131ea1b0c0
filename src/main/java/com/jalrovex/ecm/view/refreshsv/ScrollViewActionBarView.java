package com.jalrovex.ecm.view.refreshsv;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A scroll view under a fading action bar. Besides the plain offset (ScrollListener) it reports
 * to an OnScrollListener: rollUpY when the content moves up, rollDownY when it moves down,
 * rollOver when it is dragged past an end, and rollMove with the distance pulled past the top
 * (0 when not pulled) and the scroll offset.
 */
public class ScrollViewActionBarView extends MScrollView {

	public interface OnScrollListener {
		void rollUpY(boolean isTop, MScrollView scrollView, int x, int y, int oldx, int oldy);

		void rollDownY(int dy, boolean isBottom);

		void rollOver(int newScrollY);

		void rollMove(int height, int dy);
	}

	private OnScrollListener rollListener;

	public ScrollViewActionBarView(Context context) {
		super(context);
	}

	public ScrollViewActionBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollViewActionBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnScrollListener(OnScrollListener listener) {
		this.rollListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (rollListener == null) {
			return;
		}
		if (t > oldt) {
			rollListener.rollUpY(t <= 0, this, l, t, oldl, oldt);
		} else if (t < oldt) {
			rollListener.rollDownY(oldt - t, isAtBottom(t));
		}
		rollListener.rollMove(0, Math.max(t, 0));
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
			int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
			boolean isTouchEvent) {
		int newScrollY = scrollY + deltaY;
		if (rollListener != null && isTouchEvent && (newScrollY < 0 || newScrollY > scrollRangeY)) {
			rollListener.rollOver(newScrollY);
			if (newScrollY < 0) {
				rollListener.rollMove(-newScrollY, 0);
			}
		}
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
				maxOverScrollX, maxOverScrollY, isTouchEvent);
	}

	private boolean isAtBottom(int scrollY) {
		return getChildCount() == 0
				|| scrollY + getHeight() >= getChildAt(0).getHeight();
	}
}
