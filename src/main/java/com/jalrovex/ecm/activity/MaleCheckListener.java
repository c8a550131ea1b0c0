package com.jalrovex.ecm.activity;

import android.widget.CompoundButton;

/**
 * Sets sex to "男" when the bound button becomes checked.
 */
class MaleCheckListener implements CompoundButton.OnCheckedChangeListener {

	final CompleteUserInfoActivity activity;

	MaleCheckListener(CompleteUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked)
			activity.sex = "男";
	}
}
