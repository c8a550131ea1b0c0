/*
 * Passes the new vertical offset from each onScrollChanged to one OverScrollListener, the same way
 * MScrollView does with its ScrollListener; overscroll itself is not hooked here.
 */
package com.jalrovex.ecm.view.refreshsv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll offset to an OverScrollListener.
 */
public class OverScrollView extends ScrollView {

	private OverScrollListener scrollListener;

	public OverScrollView(Context context) {
		super(context);
	}

	public OverScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OverScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnScrollListener(OverScrollListener listener) {
		this.scrollListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// With no listener set, the scroll still happens but is not reported.
		if (scrollListener != null) {
			scrollListener.onScroll(t);
		}
	}
}
