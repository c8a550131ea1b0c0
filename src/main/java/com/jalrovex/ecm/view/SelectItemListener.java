package com.jalrovex.ecm.view;

import com.jalrovex.ecm.bean.OutPatientInfo2_0;

/**
 * A chosen time row of a DoctorHomeOutpatientTimeView goes to its listener as an outpatient click.
 */
class SelectItemListener implements TimeSelectListener {
	final DoctorHomeOutpatientTimeView owner;

	SelectItemListener(DoctorHomeOutpatientTimeView owner) {
		this.owner = owner;
	}

	@Override
	public void onTimeSelected(OutPatientInfo2_0 info) {
		if (owner.childSelectListener != null && info != null) {
			owner.childSelectListener.onOutpatientClick(info);
		}
	}
}
