/*
 * Handles the server's reply to a version check for AboutActivity. It parses the JSON envelope
 * with Gson and, when its code is "1", parses the data field as an AppUpdate and stores it on the
 * activity. It then compares that version code with localVersionCode to set the version label and
 * updateFlag: 1 when the server's code is higher, 0 otherwise. Errors, empty replies and other
 * codes leave the activity unchanged.
 */
package com.jalrovex.ecm.activity;

import android.graphics.Color;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.AppUpdate;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class VersionCheckCallback implements ResultCallback {
	final AboutActivity activity;
	private final int localVersionCode;

	VersionCheckCallback(AboutActivity aboutActivity, int localVersionCode) {
		activity = aboutActivity;
		this.localVersionCode = localVersionCode;
	}

	@Override
	public void Error(String error) {

	}

	@Override
	public void Success(String result) {
		// 1代表成功
		if (result != null && !result.equals("")) {
			Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
					.create();
			BackInfoBean bean = gson.fromJson(result, BackInfoBean.class);
			if (bean.getCode().equals("1")) {
				activity.appUpdate = gson.fromJson(bean.getData().toString(),
						AppUpdate.class);
				if (activity.appUpdate != null) {
					if (activity.appUpdate.getAppVersionCode() > localVersionCode) {
						activity.versionText.setText("有新版本");
						activity.versionText.setTextColor(Color.parseColor("#810800"));
						activity.updateFlag = 1;
					} else {
						activity.versionText.setText("已是最新版本");
						activity.updateFlag = 0;
					}
				}

			}
		}
	}
}
