/*
 * Fills the three level buttons of DoctorAllEvaluateActivity with per-level counts from the
 * server, or toasts the server message when the reply code is not "1".
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class DoctorEvaluateLevelCallback implements ResultCallback {

	final DoctorAllEvaluateActivity activity;

	DoctorEvaluateLevelCallback(DoctorAllEvaluateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Success(String result) {
		BackInfoBean backInfo = new Gson().fromJson(result,
				BackInfoBean.class);
		if (backInfo.getCode().equals("1")) {
			// The data is a comma-separated triple in level order: "12,3,0" puts 12, 3 and 0 on
			// the level 1, 2 and 3 buttons, each followed by a closing parenthesis.
			String level = backInfo.getData().toString();
			activity.level1Button
					.setText("" + level.split(",")[0] + ")");
			activity.level2Button
					.setText("" + level.split(",")[1] + ")");
			activity.level3Button
					.setText("" + level.split(",")[2] + ")");
		} else {
			Toast.makeText(activity, backInfo.getMsg(),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void Error(String message) {
		Toast.makeText(activity, "网络出现问题！",
				Toast.LENGTH_SHORT).show();
	}
}
