/*
 * After a failed text send, re-enables sending through canSend and shows a toast, leaving the
 * input box as it was.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

/**
 * 发送文字失败
 */
class ChatSendFailedRunnable implements Runnable {

	final ChatSendCallback callback;

	ChatSendFailedRunnable(ChatSendCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.canSend = true;
		Toast.makeText(callback.activity, "", Toast.LENGTH_SHORT).show();
	}
}
