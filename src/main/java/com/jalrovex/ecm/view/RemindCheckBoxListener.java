package com.jalrovex.ecm.view;

import android.widget.CompoundButton;

import com.jalrovex.ecm.utils.SharedPreferencesUtil;

/**
 * The "do not remind again" box of MyRemindDialog: checked stores "1" under "drug_remind", which
 * skips the reminder next time; unchecked stores "0".
 */
class RemindCheckBoxListener implements CompoundButton.OnCheckedChangeListener {
	final MyRemindDialog dialog;

	RemindCheckBoxListener(MyRemindDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SharedPreferencesUtil.setPrefString(dialog.context, "drug_remind", isChecked ? "1" : "0");
	}
}
