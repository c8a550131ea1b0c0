/*
 * Fills SelectPhoneTimeActivity from the doctor's phone work-time reply: the day list replaces
 * timeBeans, each day adds a tab title, day 0 becomes the default booking, and then tabs are
 * built, listeners bound and the first tab checked.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.DoctorPhoneTimeAllBean;
import com.jalrovex.ecm.callback.ResultCallback;

import java.util.List;

/** GETPHONEWORKTIME: one tab and one page per day of the doctor's phone times. */
class SelectPhoneTimeResultCallback implements ResultCallback {

	final SelectPhoneTimeActivity activity;

	SelectPhoneTimeResultCallback(SelectPhoneTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String e) {
		activity.progressDialog.closeDialog();
		Toast.makeText(activity, "网络出现问题！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void Success(String json) {
		// The dialog closes first, so every reply leaves it closed.
		activity.progressDialog.closeDialog();
		Gson gson = new Gson();
		BackInfoBean bean = gson.fromJson(json, BackInfoBean.class);
		if (bean != null && "1".equals(bean.getCode()) && bean.getData() != null) {
			List<DoctorPhoneTimeAllBean> days = gson.fromJson(bean.getData().toString(),
					new TypeToken<List<DoctorPhoneTimeAllBean>>() {
					}.getType());
			// An empty or null list returns with no tabs and no message.
			if (days == null || days.isEmpty()) {
				return;
			}
			activity.timeBeans = days;
			for (DoctorPhoneTimeAllBean day : days) {
				// tabTitle is static and only appended to; each title puts the week above the
				// date.
				SelectPhoneTimeActivity.tabTitle.add(day.getThis_week() + "\r\n" + day.getThis_date());
			}
			activity.askInfoBean.setOnphone_week(days.get(0).getThis_week());
			activity.askInfoBean.setOnphone_date(days.get(0).getThis_date());
			activity.initTabs();
			activity.bindListeners();
			// Checking comes after bindListeners, so a listener attached there reacts to day 0
			// being checked.
			activity.tabGroup.check(0);
		} else if (bean != null) {
			Toast.makeText(activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
