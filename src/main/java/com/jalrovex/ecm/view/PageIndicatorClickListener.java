package com.jalrovex.ecm.view;

import android.view.View;

/**
 * Reports this indicator's fixed index to the pager's click listener, if one is set.
 */
class PageIndicatorClickListener implements View.OnClickListener {
	final MyImageViewPageViewForAD owner;
	private final int index;
	
	PageIndicatorClickListener(MyImageViewPageViewForAD view, int index) {
		this.owner = view;
		this.index = index;
	}

	public void onClick(View v) {
		if (this.owner.pagerClickListener != null)
			this.owner.pagerClickListener.onIndexSelected(this.index);
	}
}
