/*
 * Passes only the new vertical offset t from each onScrollChanged to one ScrollListener;
 * horizontal and old offsets are dropped. ScrollViewActionBarView adds its own reporting on top.
 */
package com.jalrovex.ecm.view.refreshsv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll offset to a ScrollListener.
 */
public class MScrollView extends ScrollView {

	private ScrollListener scrollListener;

	public MScrollView(Context context) {
		super(context);
	}

	public MScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnScrollListener(ScrollListener listener) {
		this.scrollListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The ScrollView's own handling runs first; with no listener set, nothing is reported.
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			scrollListener.onScroll(t);
		}
	}
}
