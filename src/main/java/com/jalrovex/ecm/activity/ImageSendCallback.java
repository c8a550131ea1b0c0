/*
 * Handles the result of sending a chat image. On success it posts a ChatSendImageTask with the
 * image path and message id to the UI thread. On failure it closes the chat's progress dialog and
 * shows a toast there.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.easemob.EMCallBack;

/**
 * 发送图片的回调
 */
class ImageSendCallback implements EMCallBack {

	final ChatActivity chatActivity;
	private final String imagePath;
	private final String msgId;

	ImageSendCallback(ChatActivity chatActivity, String imagePath, String msgId) {
		this.chatActivity = chatActivity;
		this.imagePath = imagePath;
		this.msgId = msgId;
	}

	@Override
	public void onSuccess() {
		// UI work is posted with runOnUiThread, not run on whatever thread delivers the callback.
		chatActivity.runOnUiThread(new ChatSendImageTask(this, imagePath, msgId));
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onError(int code, final String message) {
		chatActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				chatActivity.progressDialog.closeDialog();
				Toast.makeText(chatActivity, "图片发送失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
