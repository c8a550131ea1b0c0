/*
 * Handles the two buttons of the dialog shown after an order is created. Cancel just closes the
 * screen. Confirm opens the detail screen that matches the activity's consultType, passing the
 * given order id, and then closes the screen.
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;
import android.content.Intent;

import com.jalrovex.ecm.view.DialogClickListener;

class OrderDialogListener implements DialogClickListener {

	final SendOrderActivity activity;
	private final String orderid;

	OrderDialogListener(SendOrderActivity activity, String orderid) {
		this.activity = activity;
		this.orderid = orderid;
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
		if (activity.consultType == 1) {
			intent.setClass(activity, OnLineDetaileActivity.class);
			intent.putExtra("", orderid);
			intent.putExtra("isShowDrug", "0");
			activity.startActivity(intent);
		} else if (activity.consultType == 2) {
			intent.setClass(activity, PhoneDetaileActivity.class);
			intent.putExtra("", orderid);
			intent.putExtra("isShowDrug", "0");
			activity.startActivity(intent);
		} else if (activity.consultType == 3) {
			intent.setClass(activity, AddNumDetaileActivity.class);
			intent.putExtra("", orderid);
			intent.putExtra("isShowDrug", "0");
			activity.startActivity(intent);
		}
		// A consultType other than 1, 2 or 3 opens nothing, but the screen still finishes.
		activity.finish();
	}

}
