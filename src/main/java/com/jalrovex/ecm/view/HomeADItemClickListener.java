package com.jalrovex.ecm.view;

import android.view.View;

/**
 * Reports the tapped home ad page's position to the pager's HomeADPagerClickListener, when one
 * is set.
 */
class HomeADItemClickListener implements View.OnClickListener {
	final MyImageViewPageViewForHomeAD owner;
	private final int position;

	HomeADItemClickListener(MyImageViewPageViewForHomeAD owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (owner.clickListener != null) {
			owner.clickListener.itemClick(position);
		}
	}
}
