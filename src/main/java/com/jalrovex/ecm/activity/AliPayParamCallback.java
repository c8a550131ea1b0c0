/*
 * Takes the server's pay-parameter reply and, when it passes the check below, runs the Alipay
 * payment with the reply's data as the order string.
 */
package com.jalrovex.ecm.activity;

import android.os.Message;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

/** GETZFBPAYPARAM: the signed order string goes to the Alipay SDK on a worker thread; its answer to the handler. */
class AliPayParamCallback implements ResultCallback {

	final SendOrderActivity activity;

	AliPayParamCallback(SendOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String e) {
		activity.progressDialog.closeDialog();
		Toast.makeText(activity, "网络出现问题！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void Success(String json) {
		BackInfoBean bean = new Gson().fromJson(json, BackInfoBean.class);
		if (bean != null && "".equals(bean.getCode()) && bean.getData() != null) {
			final String orderInfo = bean.getData().toString();
			// PayTask.pay blocks until the payment ends, so it runs off the main thread; the
			// progress dialog stays open meanwhile.
			new Thread(new Runnable() {
				@Override
				public void run() {
					String result = new PayTask(activity).pay(orderInfo);
					// The result string travels as the message object with what set to 1, and the
					// activity's handler takes it from there.
					Message msg = Message.obtain(activity.handler, 1, result);
					activity.handler.sendMessage(msg);
				}
			}).start();
		} else {
			activity.progressDialog.closeDialog();
			// A missing reply falls back to a fixed failure text.
			Toast.makeText(activity, bean == null ? "支付失败！" : bean.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
