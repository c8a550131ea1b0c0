/*
 * Handles the two buttons of a confirm dialog on OnLineRefer2Activity: cancel only dismisses the
 * dialog, while confirm dismisses it and finishes the activity.
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;

import com.jalrovex.ecm.view.DialogClickListener;

class OnLineRefer2DialogListener implements DialogClickListener{
	final OnLineRefer2Activity activity;
	
	OnLineRefer2DialogListener(OnLineRefer2Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void cancleListener(Dialog dialog) {
		dialog.dismiss();
	}
	@Override
	public void sureListener(Dialog dialog) {
		dialog.dismiss();
		activity.finish();
	}
}
