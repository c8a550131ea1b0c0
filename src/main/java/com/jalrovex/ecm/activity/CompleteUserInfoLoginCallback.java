/*
 * Continues the user-info flow after the user's relations are fetched: success updates the phone
 * type and sends the chat message, while failure closes the info, register and login pages and
 * opens a fresh login page.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.jalrovex.ecm.http.UserRequests;
import com.jalrovex.ecm.callback2.LoginCallback;
import com.jalrovex.ecm.utils.MyCommonUtils;

/**
 * 登陆的回调
 */
class CompleteUserInfoLoginCallback implements LoginCallback {

	final CompleteUserInfoCallback callback;

	CompleteUserInfoLoginCallback(CompleteUserInfoCallback callback) {
		this.callback = callback;
	}

	@Override
	public void LoginCallBackSuccess() {
		UserRequests.updatePhoneType(callback.activity);
		callback.activity.sendChatMessage();
	}

	@Override
	public void LoginCallBackError() {
		CompleteUserInfoActivity.thisActivity.finish();
		RegisterActivity.thisActivity.finish();
		LoginActivity.thisActivity.finish();

		if (callback.activity.progressDialog != null)
			callback.activity.progressDialog.closeDialog();

		// The dialog is closed and the old pages finished before the new LoginActivity starts.
		MyCommonUtils.createIntent(callback.activity, LoginActivity.class,
				true);
		Toast.makeText(callback.activity,
				"", Toast.LENGTH_SHORT).show();
	}
}
