package com.jalrovex.ecm.activity;

import android.widget.CompoundButton;

/**
 * Sets sex to female when the female button becomes checked.
 */
class AddPatientSexCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final AddPatientActivity activity;

	AddPatientSexCheckedListener(AddPatientActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.sex = "女";
		}
	}
}
