/*
 * Receives the chat SDK's result for the user-info chat message and hands it to the UI thread:
 * success runs FinishActivitiesRunnable, an error runs CompleteUserInfoRetryRunnable.
 */
package com.jalrovex.ecm.activity;

import com.easemob.EMCallBack;

/**
 * 发送消息的回调
 */
class CompleteUserInfoSendCallback implements EMCallBack {

	final CompleteUserInfoActivity activity;

	CompleteUserInfoSendCallback(CompleteUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		activity.runOnUiThread(new FinishActivitiesRunnable(this));
	}

	@Override
	public void onProgress(int progress, String status) {

	}

	@Override
	public void onError(int code, String message) {
		activity.runOnUiThread(new CompleteUserInfoRetryRunnable(this));
	}

}
