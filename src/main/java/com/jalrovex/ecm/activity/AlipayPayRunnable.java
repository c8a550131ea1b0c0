/*
 * Runs an Alipay payment for a prepared order string. It then posts the SDK's raw result string to
 * the activity's handler as a message with what set to 1, the case AlipayResultHandler parses as a
 * payment result.
 */
package com.jalrovex.ecm.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {

	final SendOrderAlipayParamCallback callback;
	private final String payInfo;

	AlipayPayRunnable(SendOrderAlipayParamCallback callback, String orderInfo) {
		this.callback = callback;
		this.payInfo = orderInfo;
	}

	@Override
	public void run() {
		PayTask alipay = new PayTask(callback.activity);
		callback.activity.progressDialog.closeDialog();
		String result = alipay.pay(payInfo);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		callback.activity.handler.sendMessage(msg);
	}

}
