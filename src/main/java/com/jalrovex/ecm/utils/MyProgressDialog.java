package com.jalrovex.ecm.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading dialog the screens open while a request runs.
 */
public class MyProgressDialog extends ProgressDialog {
	private final Context owner;

	public MyProgressDialog(Context context) {
		super(context);
		owner = context;
		setMessage("加载中...");
		setIndeterminate(true);
		setCanceledOnTouchOutside(false);
	}

	/** Shows the dialog unless it is already showing or its screen is closing. */
	public void initDialog() {
		if (isShowing()) {
			return;
		}
		if (owner instanceof android.app.Activity && ((android.app.Activity) owner).isFinishing()) {
			return;
		}
		try {
			show();
		} catch (RuntimeException e) {
			MyLog.e("MyProgressDialog", "cannot show: " + e);
		}
	}

	/** Closes the dialog if it is showing. */
	public void closeDialog() {
		if (isShowing()) {
			try {
				dismiss();
			} catch (RuntimeException e) {
				MyLog.e("MyProgressDialog", "cannot close: " + e);
			}
		}
	}
}
