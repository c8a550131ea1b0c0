/*
 * Reads how many treatment plans exist for the phone consultation and shows that count in the
 * action bar's right label of PhoneDetaileActivity. Errors only show a toast.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class PhoneTreatmentCallback implements ResultCallback {
	final PhoneDetaileActivity activity;

	PhoneTreatmentCallback(PhoneDetaileActivity phonedetaileactivity) {
		activity = phonedetaileactivity;
	}

	@Override
	public void Error(String arg0) {
		Toast.makeText(activity, "网络出现问题！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void Success(String arg0) {
		Gson gson = new Gson();
		BackInfoBean backInfoBean = gson.fromJson(arg0, BackInfoBean.class);
		if (backInfoBean.getCode().equals("1")) {
			// The data is the count as text. For example, "3" gives the label "治疗方案(3)", while "0"
			// leaves the label as it was.
			if (!backInfoBean.getData().toString().equals("0")) {
				activity.actionBar.setRightStr("治疗方案("
						+ backInfoBean.getData().toString() + ")");
			}
		} else {
			Toast.makeText(activity, backInfoBean.getMsg(), Toast.LENGTH_SHORT)
					.show();
		}
	}
}
