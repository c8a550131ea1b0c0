/*
 * Recolors a compound button's text whenever its checked state changes: one color when checked,
 * and when unchecked, one of two colors chosen by the flag fixed at construction.
 */
package com.jalrovex.ecm.activity;

import android.widget.CompoundButton;

class CheckedTextColorListener implements CompoundButton.OnCheckedChangeListener {

	private final boolean chk;
	final SelectRegistrationTimeActivity activity;

	CheckedTextColorListener(SelectRegistrationTimeActivity activity, boolean chk) {
		this.activity = activity;
		this.chk = chk;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked)
			buttonView.setTextColor(-3764480);
		else if (chk) {
			buttonView.setTextColor(-13421773);
		} else {
			buttonView.setTextColor(-6710887);
		}

	}

}
