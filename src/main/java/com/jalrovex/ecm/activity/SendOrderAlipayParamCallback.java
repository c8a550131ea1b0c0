/*
 * Handles the server's reply holding the Alipay order string: a matching code hands the data text
 * to AlipayPayRunnable on a new thread, and any other reply or a network error shows a toast and
 * closes the progress dialog.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

// 支付宝支付
class SendOrderAlipayParamCallback implements ResultCallback {

	final SendOrderActivity activity;

	SendOrderAlipayParamCallback(SendOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String e) {
		Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
		activity.progressDialog.closeDialog();
	}

	@Override
	public void Success(String json) {
		Gson gson = new Gson();
		BackInfoBean upLoadBean = gson.fromJson(json, BackInfoBean.class);
		if (upLoadBean.getCode().equals("")) {
			final String orderInfo = upLoadBean.getData().toString();
			// On this path the dialog stays open; SendOrderHandler closes it when the result
			// message arrives.
			Runnable payRunnable = new AlipayPayRunnable(this, orderInfo);
			Thread payThread = new Thread(payRunnable);
			payThread.start();
		} else {
			Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
			activity.progressDialog.closeDialog();
		}
	}

}
