package com.jalrovex.ecm.activity;

import com.easemob.EMCallBack;
import com.jalrovex.ecm.utils.ServiceUtil;

/**
 * Takes the chat login after registration. Success starts the location service and closes the
 * registration screens; an error counts the attempt and tries again through loginOrFinish.
 */
class UserInfoSaveCallback implements EMCallBack {

	final CompleteUserInfoActivity activity;

	UserInfoSaveCallback(CompleteUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (activity.progressDialog != null)
					activity.progressDialog.closeDialog();
				ServiceUtil.invokeTimerPOIService(activity);
				activity.finish();
				if (RegisterActivity.thisActivity != null)
					RegisterActivity.thisActivity.finish();
				if (LoginActivity.thisActivity != null)
					LoginActivity.thisActivity.finish();
			}
		});
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onError(int code, String message) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.loginRetryCount++;
				activity.loginOrFinish();
			}
		});
	}
}
