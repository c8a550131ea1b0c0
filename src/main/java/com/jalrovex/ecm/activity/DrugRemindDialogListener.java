/*
 * Handles the two buttons of the drug-reminder dialog. Cancel stores "0" under the drug_remind
 * preference and dismisses; confirm dismisses first and then calls the activity's
 * onRemindConfirmed.
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;

import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.DialogClickListener;

class DrugRemindDialogListener implements DialogClickListener {
	final DrugDetailInfoActivity activity;
	DrugRemindDialogListener(DrugDetailInfoActivity activity){
		this.activity = activity;
	}
	@Override
	public void cancleListener(Dialog dialog) {
		SharedPreferencesUtil.setPrefString(activity, "drug_remind", "0");
		dialog.dismiss();
	}

	@Override
	public void sureListener(Dialog dialog) {
		dialog.dismiss();
		activity.onRemindConfirmed();
	}
}
