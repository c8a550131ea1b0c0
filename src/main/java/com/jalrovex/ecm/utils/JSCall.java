package com.jalrovex.ecm.utils;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.jalrovex.ecm.activity.CompleteUserInfoActivity;
import com.jalrovex.ecm.config.Config;

/**
 * The bridge the partner login page reaches as "jscall". When the page hands over the partner
 * account's user id, it is stored and the user goes on to complete the profile and bind a phone
 * (type "1").
 */
public class JSCall {
	private final Activity activity;

	public JSCall(Activity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void loginSuccess(String userId) {
		if (userId == null || userId.equals("")) {
			return;
		}
		SharedPreferencesUtil.setPrefString(activity, Config.SP_JWUSERID, userId);
		Intent intent = new Intent();
		intent.setClass(activity, CompleteUserInfoActivity.class);
		intent.putExtra("username", "");
		intent.putExtra("password", "");
		intent.putExtra("type", "1");
		activity.startActivity(intent);
		activity.finish();
	}
}
