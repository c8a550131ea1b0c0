package com.jalrovex.ecm.activity;

import android.widget.CompoundButton;

/**
 * Sets sex to "女" when the bound button becomes checked.
 */
class FemaleCheckListener implements CompoundButton.OnCheckedChangeListener {

	final CompleteUserInfoActivity activity;

	FemaleCheckListener(CompleteUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked)
			activity.sex = "女";
	}
}
