/*
 * Loads the doctor's bookable days for the registration time screen. It parses them into
 * allTimeBeans, adds one tab title per day, preselects the first day on askInfoBean, and then
 * builds the tabs and wires the listeners. The progress dialog closes after either outcome of a
 * received reply.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class DoctorTimeCallback implements ResultCallback {

	final SelectRegistrationTimeActivity activity;

	DoctorTimeCallback(SelectRegistrationTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String e) {
		activity.progressDialog.closeDialog();
		Toast.makeText(activity, "网络出现问题！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void Success(String json) {
		Gson gson = new Gson();
		BackInfoBean upLoadBean = gson.fromJson(json, BackInfoBean.class);
		if (upLoadBean.getCode().equals("1")) {
			activity.allTimeBeans = gson.fromJson(upLoadBean.getData().toString(), new DoctorTimeListToken(this).getType());
			for (int i = 0; i < activity.allTimeBeans.size(); i++) {
				// Each title puts the weekday and the date on two lines, separated by a carriage
				// return and a line feed.
				activity.tabTitle.add(activity.allTimeBeans.get(i).getThis_week() + "\r\n" + activity.allTimeBeans.get(i).getThis_date());
			}
			if (activity.allTimeBeans.size() > 0) {
				activity.askInfoBean.setAddtime_week(activity.allTimeBeans.get(0).getThis_week());
				activity.askInfoBean.setAddtime_date(activity.allTimeBeans.get(0).getThis_date());
			}
			activity.initTabs();
			activity.setListeners();
		} else {
			Toast.makeText(activity, upLoadBean.getMsg(), Toast.LENGTH_SHORT).show();
		}
		activity.progressDialog.closeDialog();
	}

}
