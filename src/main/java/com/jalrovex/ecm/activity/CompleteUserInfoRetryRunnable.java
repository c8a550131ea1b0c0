/*
 * Run on the UI thread when the chat message send fails: counts the attempt in retryCount, then
 * sends again.
 */
package com.jalrovex.ecm.activity;

/**
 * 发送失败后重新发送消息
 */
class CompleteUserInfoRetryRunnable implements Runnable {

	final CompleteUserInfoSendCallback callback;

	CompleteUserInfoRetryRunnable(CompleteUserInfoSendCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.retryCount++;
		callback.activity.sendChatMessage();
	}
}
