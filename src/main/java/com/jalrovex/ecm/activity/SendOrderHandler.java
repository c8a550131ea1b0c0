/*
 * Handler for SendOrderActivity's payment result: "8000" shows a pending toast, other statuses
 * show a failure toast, and the progress dialog closes for every what-1 message.
 */
package com.jalrovex.ecm.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalrovex.ecm.zfbutils.AlipayResult;

/** Takes the Alipay SDK's answer (what 1): "9000" reports the payment to the server, anything else leaves it unpaid. */
class SendOrderHandler extends Handler {

	final SendOrderActivity activity;

	/**
	 * Built with no Looper argument, so it runs on the thread that creates it, which must have a
	 * Looper.
	 */
	SendOrderHandler(SendOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 1) {
			return;
		}
		activity.progressDialog.closeDialog();
		// msg.obj must be the raw result String, or the cast fails.
		String resultStatus = new AlipayResult((String) msg.obj).getResultStatus();
		if (TextUtils.equals(resultStatus, "9000")) {
			activity.updatePayInfo("2");
		} else if (TextUtils.equals(resultStatus, "8000")) {
			Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "支付失败！", Toast.LENGTH_SHORT).show();
		}
	}
}
