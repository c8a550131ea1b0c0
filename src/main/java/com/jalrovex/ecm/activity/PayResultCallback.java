/*
 * Handles the response to a pay-state update on OutpatientPayActivity. The loading dialog closes
 * on every path. A failure code shows the server message. When flag is "1", it then opens the
 * order detail and finishes the outpatient detail screens and this activity.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;

/**
 * 支付结果回调类
 */
class PayResultCallback implements ResultCallback {
	final OutpatientPayActivity activity;
	private final String flag;
	private final String orderId;

	PayResultCallback(OutpatientPayActivity outpatientpayactivity, String s1,
			String s2) {
		activity = outpatientpayactivity;
		flag = s1;
		orderId = s2;
	}

	@Override
	public void Error(String error) {
		Toast.makeText(activity, "支付失败请重试！", Toast.LENGTH_SHORT).show();
		activity.loadingDialog.closeDialog();
	}

	@Override
	public void Success(String arg0) {
		Gson gson = new Gson();

		BackInfoBean backInfoBean = gson.fromJson(arg0, BackInfoBean.class);
		if (backInfoBean.getCode().equals("1")) {
			// A success response closes the dialog with no message shown to the user.
			activity.loadingDialog.closeDialog();
		} else {
			Toast.makeText(activity, "支付失败请重试！", Toast.LENGTH_SHORT).show();
			MyLog.e("dddddddddd", backInfoBean.getMsg());
			Toast.makeText(activity, backInfoBean.getMsg(), Toast.LENGTH_SHORT)
					.show();
			activity.loadingDialog.closeDialog();
		}

		// Navigation depends only on flag, not on the response code, so the order detail opens
		// after either outcome. The Error path never navigates.
		if (flag.equals("1")) {

			Intent intent = new Intent(activity,
					OutPatientOrderDetailedActivity.class);

			intent.putExtra("flag", 2);
			intent.putExtra("orderID", orderId);

			activity.startActivity(intent);

			// The detail activities expose themselves through static fields, which are null when
			// no instance is registered, so each is checked first.
			if (OutpatientDetailedActivity.thisActivity != null) {
				OutpatientDetailedActivity.thisActivity.finish();
			}

			if (OutPatientDetaileNewActivity.thisActivity != null) {
				OutPatientDetaileNewActivity.thisActivity.finish();
			}
			activity.finish();
		}
	}
}
