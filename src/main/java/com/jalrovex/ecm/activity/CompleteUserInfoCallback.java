/*
 * Handles the reply to submitting the completed user info: on the success branch it toasts and
 * requests the user's relations with CompleteUserInfoLoginCallback, which carries the flow on;
 * otherwise the progress dialog is closed and the server message shown.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.http.UserRequests;

/**
 * 提交用户信息的回调
 */
class CompleteUserInfoCallback implements ResultCallback {

	final CompleteUserInfoActivity activity;

	CompleteUserInfoCallback(CompleteUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Success(String result) {
		BackInfoBean backInfo = new Gson().fromJson(result,
				BackInfoBean.class);
		if (backInfo.getCode().equals("")) {
			Toast.makeText(activity, "", Toast.LENGTH_SHORT)
					.show();
			// The progress dialog stays open on this path; the login callback's error path or
			// FinishActivitiesRunnable closes it later.
			UserRequests.getUserRelations(activity, activity.loadingDialog,
					activity.userId,
					new CompleteUserInfoLoginCallback(this));
		} else {
			if (activity.progressDialog != null)
				activity.progressDialog.closeDialog();

			Toast.makeText(activity, backInfo.getMsg().toString(),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void Error(String message) {
		Toast.makeText(activity, "", Toast.LENGTH_SHORT)
				.show();
		if (activity.progressDialog != null)
			activity.progressDialog.closeDialog();

	}
}
