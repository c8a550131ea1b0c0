/*
 * Reports how a voice message send ended: success posts a VoiceMessageUpdater carrying the
 * duration and file path, failure posts a 语音发送失败 toast, and progress reports are ignored.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.easemob.EMCallBack;

/**
 * 发送语音的回调
 */
class VoiceSendCallback implements EMCallBack {

	final VoiceRecordEndListener listener;
	private final int duration;
	private final String voicePath;

	VoiceSendCallback(VoiceRecordEndListener listener, int duration, String voicePath) {
		this.listener = listener;
		this.duration = duration;
		this.voicePath = voicePath;
	}

	@Override
	public void onSuccess() {
		// runOnUiThread puts the row update on the main thread, whichever thread the SDK calls
		// back on.
		listener.activity.runOnUiThread(new VoiceMessageUpdater(this, duration, voicePath));
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onError(int code, String message) {
		listener.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(listener.activity, "语音发送失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
