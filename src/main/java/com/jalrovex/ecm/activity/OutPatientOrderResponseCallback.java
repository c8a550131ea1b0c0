/*
 * Handles the order detail reply with a plain Gson that has no custom date format. On code "1" the
 * data is parsed into activity.orderBean before fillData runs, and the location listener also
 * reads that bean's coordinates; other codes show the server message. The loading dialog closes on
 * every path.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.MyOutPatientOrderListBean;
import com.jalrovex.ecm.callback.ResultCallback;

class OutPatientOrderResponseCallback implements ResultCallback {
	final OutPatientOrderDetailedActivity activity;

	OutPatientOrderResponseCallback(OutPatientOrderDetailedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String e) {
		Toast.makeText(activity, "请求失败！网络出现问题，请重试！",
				Toast.LENGTH_SHORT).show();
		activity.loadingDialog.closeDialog();
	}

	@Override
	public void Success(String value) {
		Gson gson = new Gson();
		BackInfoBean backInfoBean = gson.fromJson(value,
				BackInfoBean.class);

		if (backInfoBean.getCode().equals("1")) {
			activity.orderBean = gson.fromJson(
					backInfoBean.getData().toString(),
					MyOutPatientOrderListBean.class);


			activity.fillData();
			activity.loadingDialog.closeDialog();
		} else {
			Toast.makeText(activity, backInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
			activity.loadingDialog.closeDialog();
		}
	}

}
