package com.jalrovex.ecm.view;

import android.view.View;

/**
 * The shop tab of a DoctorHomeOutpatientTimeView: reports the first entry's drug shop to the
 * listener.
 */
class SecondTabClickListener implements View.OnClickListener {
	final DoctorHomeOutpatientTimeView owner;

	SecondTabClickListener(DoctorHomeOutpatientTimeView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.childSelectListener != null && owner.timeList != null
				&& owner.timeList.size() > 0) {
			owner.childSelectListener.onDrugshopClick(owner.timeList.get(0));
		}
	}
}
