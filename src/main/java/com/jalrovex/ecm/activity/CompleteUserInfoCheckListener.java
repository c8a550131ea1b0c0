/*
 * Sets the activity's selectedType only when the bound button turns checked, ignoring unchecks, so
 * whichever button was checked last decides the stored type.
 */
package com.jalrovex.ecm.activity;

import android.widget.CompoundButton;

/**
 * 完善用户信息里单选按钮的监听
 */
class CompleteUserInfoCheckListener implements CompoundButton.OnCheckedChangeListener {

	final CompleteUserInfoActivity activity;

	CompleteUserInfoCheckListener(CompleteUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton v, boolean checked) {
		if (checked)
			activity.selectedType = "";
	}
}
