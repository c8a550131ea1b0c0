package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.callback2.LoginCallback;
import com.jalrovex.ecm.http.UserRequests;

/**
 * Takes the reply to REGISTERUSER. On success the new account (phone number and password) is
 * logged in quietly; a successful login sends the phone type and goes on to the chat login.
 */
class RegisterCallback implements ResultCallback, LoginCallback {

	final CompleteUserInfoActivity activity;

	RegisterCallback(CompleteUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Success(String result) {
		BackInfoBean backInfo = new Gson().fromJson(result, BackInfoBean.class);
		if (backInfo.getCode().equals("1")) {
			Toast.makeText(activity, "注册成功", Toast.LENGTH_SHORT).show();
			UserRequests.loadUserInfoQuiet(activity, activity.phoneNum, activity.password, this);
		} else {
			if (activity.progressDialog != null)
				activity.progressDialog.closeDialog();
			Toast.makeText(activity, backInfo.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void Error(String message) {
		Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
		if (activity.progressDialog != null)
			activity.progressDialog.closeDialog();
	}

	@Override
	public void LoginCallBackSuccess() {
		UserRequests.updatePhoneType(activity);
		activity.loginOrFinish();
	}

	@Override
	public void LoginCallBackError() {
		// Past the retry limit loginOrFinish closes the screens and asks for a manual login.
		activity.loginRetryCount = 4;
		activity.loginOrFinish();
	}
}
