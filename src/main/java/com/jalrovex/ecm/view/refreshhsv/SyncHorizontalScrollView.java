package com.jalrovex.ecm.view.refreshhsv;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

/**
 * A horizontal tab row that shows its left arrow while it can scroll left and its right arrow
 * while it can scroll right. Either arrow may be null.
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

	private View navLayout;
	private ImageView leftArrow;
	private ImageView rightArrow;
	private int screenWidth;

	public SyncHorizontalScrollView(Context context) {
		super(context);
	}

	public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Binds the scrolled row and its two arrows; the activity gives the screen width. */
	public void bindViews(View navLayout, ImageView leftArrow, ImageView rightArrow,
			Activity activity) {
		this.navLayout = navLayout;
		this.leftArrow = leftArrow;
		this.rightArrow = rightArrow;
		this.screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
		updateArrows(getScrollX());
	}

	public void setupArrows(View navLayout, ImageView leftArrow, ImageView rightArrow,
			Activity activity) {
		bindViews(navLayout, leftArrow, rightArrow, activity);
	}

	public void setupNavLayout(View navLayout, ImageView leftArrow, ImageView rightArrow,
			Activity activity) {
		bindViews(navLayout, leftArrow, rightArrow, activity);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateArrows(l);
	}

	private void updateArrows(int scrollX) {
		if (navLayout == null) {
			return;
		}
		int visibleWidth = getWidth() > 0 ? getWidth() : screenWidth;
		boolean canScroll = navLayout.getWidth() > visibleWidth;
		if (leftArrow != null) {
			leftArrow.setVisibility(canScroll && scrollX > 0 ? View.VISIBLE : View.GONE);
		}
		if (rightArrow != null) {
			rightArrow.setVisibility(canScroll && scrollX + visibleWidth < navLayout.getWidth()
					? View.VISIBLE : View.GONE);
		}
	}
}
