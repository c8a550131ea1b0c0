/*
 * Handles the server's reply after the payment is reported: code "1" opens SendOrderActivity's
 * payment-success dialog for askInfoId, and anything else shows a toast.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

/** UPDATEPAYINFOFOR*: the order is paid on the server, the success dialog opens. */
class PayInfoUpdateCallback implements ResultCallback {

	final SendOrderActivity activity;

	PayInfoUpdateCallback(SendOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String e) {
		activity.progressDialog.closeDialog();
		Toast.makeText(activity, "网络出现问题！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void Success(String json) {
		// Closing before parsing means the dialog is gone whatever the reply holds.
		activity.progressDialog.closeDialog();
		BackInfoBean bean = new Gson().fromJson(json, BackInfoBean.class);
		if (bean != null && "1".equals(bean.getCode())) {
			activity.showPaySuccess(activity.askInfoId);
		} else {
			// Gson returns null for empty reply text, so a fixed failure text stands in for the
			// missing message.
			Toast.makeText(activity, bean == null ? "支付失败！" : bean.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
