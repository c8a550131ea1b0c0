/*
 * Handles the order-submit reply for SureTimeActivity. On code "1" it toasts a success text,
 * closes the dialog and calls openSendOrder with the first two comma-separated fields of data. On
 * another code, and on a network error, it closes the dialog and shows a toast.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

//提交订单成功失败回调
class SureTimeSubmitCallback implements ResultCallback {
	final SureTimeActivity activity;

	SureTimeSubmitCallback(SureTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String err) {
		activity.progressDialog.closeDialog();
		Toast.makeText(activity, "网络出现问题！",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void Success(String result) {
		Gson gson = new Gson();
		BackInfoBean bean = gson.fromJson(result, BackInfoBean.class);
		if (bean.getCode().equals("1")) {
			// The toast reuses field 0 of data. For example, data "A,B" shows "A订单提交成功" before
			// calling openSendOrder("A", "B").
			Toast.makeText(
					activity,
					bean.getData().toString().split(",")[0]
							+ "订单提交成功", Toast.LENGTH_SHORT).show();
			activity.progressDialog.closeDialog();
			activity.openSendOrder(bean.getData().toString().split(",")[0], bean.getData().toString().split(",")[1]);
		} else {
			activity.progressDialog.closeDialog();
			Toast.makeText(activity, bean.getMsg(),
					Toast.LENGTH_SHORT).show();
		}
	}

}
