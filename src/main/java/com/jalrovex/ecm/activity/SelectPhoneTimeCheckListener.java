/*
 * Sets a day tab's text colour on each checked change: one colour while checked, and when
 * unchecked hasTimes picks between two others.
 */
package com.jalrovex.ecm.activity;

import android.widget.CompoundButton;

/** Tab text colour: checked, a day with times, a day without. */
class SelectPhoneTimeCheckListener implements CompoundButton.OnCheckedChangeListener {

	final SelectPhoneTimeActivity activity;
	/**
	 * Fixed per tab when the listener is built, so each tab needs its own listener instance.
	 */
	private final boolean hasTimes;

	SelectPhoneTimeCheckListener(SelectPhoneTimeActivity activity, boolean hasTimes) {
		this.activity = activity;
		this.hasTimes = hasTimes;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			buttonView.setTextColor(0xFFC68F00);
		} else if (hasTimes) {
			buttonView.setTextColor(0xFF333333);
		} else {
			buttonView.setTextColor(0xFF999999);
		}
	}
}
