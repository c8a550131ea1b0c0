/*
 * Handles the reply to a doctor-evaluation request for one level: a successful reply is stored in
 * the activity's cache for one year and then shown through showEvaluates, while a failed reply
 * hides the list, shows the empty view and toasts the message.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;

/**
 * 评价内容请求的回调，按评价等级缓存结果
 * Only a successful reply is cached, under its level and the doctor.
 */
class DoctorEvaluateCacheCallback implements ResultCallback {

	final DoctorAllEvaluateActivity activity;
	private final String evaluateLevel;

	DoctorEvaluateCacheCallback(DoctorAllEvaluateActivity activity, String evaluateLevel) {
		this.activity = activity;
		this.evaluateLevel = evaluateLevel;
	}

	@Override
	public void Success(String result) {
		// The date format makes Gson read dates written as year-month-day hour:minute:second.
		BackInfoBean backInfo = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
				.fromJson(result, BackInfoBean.class);

		if (backInfo.getCode().equals("1")) {
			// Keys join the level and the doctor id, so level 2 for doctor 57 is stored under
			// EvaluateLevel257; a level other than 1, 2 or 3 is shown but not cached.
			if (evaluateLevel.equals("1"))
				CacheOneYear.putWithOneYearExpiry(activity.cache, "EvaluateLevel1" + activity.doctorId,
						backInfo.getData().toString());
			else if (evaluateLevel.equals("2"))
				CacheOneYear.putWithOneYearExpiry(activity.cache, "EvaluateLevel2" + activity.doctorId,
						backInfo.getData().toString());
			else if (evaluateLevel.equals("3"))
				CacheOneYear.putWithOneYearExpiry(activity.cache, "EvaluateLevel3" + activity.doctorId,
						backInfo.getData().toString());
			activity.showEvaluates(backInfo.getData().toString());
		} else {
			activity.listView.setVisibility(View.GONE);
			activity.emptyView.setVisibility(View.VISIBLE);
			Toast.makeText(activity, backInfo.getMsg(), Toast.LENGTH_SHORT).show();
		}
		activity.progressDialog.closeDialog();
	}

	@Override
	public void Error(String message) {
		activity.progressDialog.closeDialog();
		Toast.makeText(activity, "网络出现问题！", Toast.LENGTH_SHORT)
				.show();
	}
}
