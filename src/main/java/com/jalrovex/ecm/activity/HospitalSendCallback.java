/*
 * Receives the chat SDK's result for a text sent to the hospital and posts the follow-up to
 * ChatToHospitalActivity's UI thread: success adds the sent text, failure re-enables sending.
 */
package com.jalrovex.ecm.activity;

import com.easemob.EMCallBack;

/**
 * 发送文字的回调
 */
class HospitalSendCallback implements EMCallBack {

	final ChatToHospitalActivity activity;
	private final String text;

	HospitalSendCallback(ChatToHospitalActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void onSuccess() {
		activity.runOnUiThread(new HospitalTextSentRunnable(this, text));
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onError(int code, String message) {
		activity.runOnUiThread(new HospitalSendFailedRunnable(this));
	}
}
