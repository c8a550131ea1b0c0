package com.jalrovex.ecm.view;

import android.view.View;

/**
 * Reports the tapped doctor page's index to the pager's DoctorClickListener, when one is set.
 */
class DoctorImageClickListener implements View.OnClickListener {
	final MyImageViewPageViewForDoctor owner;
	private final int index;

	DoctorImageClickListener(MyImageViewPageViewForDoctor owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		if (owner.pagerClickListener != null) {
			owner.pagerClickListener.onDoctorClick(index);
		}
	}
}
