/*
 * Button handler of the payment-success dialog; both buttons dismiss the dialog and finish
 * SendOrderActivity, and the second one first starts a detail screen chosen by consultType.
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;
import android.content.Intent;

import com.jalrovex.ecm.view.DialogClickListener;

/** After payment: "I know" closes the order screen, "go and see" opens the consultation's detail screen. */
class PaySuccessDialogListener implements DialogClickListener {

	final SendOrderActivity activity;
	private final String askInfoId;

	PaySuccessDialogListener(SendOrderActivity activity, String askInfoId) {
		this.activity = activity;
		this.askInfoId = askInfoId;
	}

	@Override
	public void cancleListener(Dialog dialog) {
		dialog.dismiss();
		activity.finish();
	}

	@Override
	public void sureListener(Dialog dialog) {
		dialog.dismiss();
		Intent intent = new Intent();
		// consultType 1 picks OnLineDetaileActivity, 2 picks PhoneDetaileActivity, and every other
		// value falls to AddNumDetaileActivity.
		if (activity.consultType == 1) {
			intent.setClass(activity, OnLineDetaileActivity.class);
		} else if (activity.consultType == 2) {
			intent.setClass(activity, PhoneDetaileActivity.class);
		} else {
			intent.setClass(activity, AddNumDetaileActivity.class);
		}
		intent.putExtra("ask_info_id", askInfoId);
		intent.putExtra("isShowDrug", "0");
		activity.startActivity(intent);
		// Finishing after the start removes the order screen, so Back from the detail screen does
		// not return to payment.
		activity.finish();
	}
}
