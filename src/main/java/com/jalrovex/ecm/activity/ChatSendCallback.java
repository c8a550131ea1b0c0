/*
 * Receives the chat SDK's result for a text send and moves the follow-up onto ChatActivity's UI
 * thread, because both follow-up runnables change views and the adapter.
 */
package com.jalrovex.ecm.activity;

import com.easemob.EMCallBack;

/**
 * 发送文字的回调
 */
class ChatSendCallback implements EMCallBack {

	final ChatActivity activity;
	private final String msgId;
	private final String text;

	ChatSendCallback(ChatActivity activity, String msgId, String text) {
		this.activity = activity;
		this.msgId = msgId;
		this.text = text;
	}

	@Override
	public void onSuccess() {
		activity.runOnUiThread(new ChatTextSentRunnable(this, msgId, text));
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onError(int code, String message) {
		activity.runOnUiThread(new ChatSendFailedRunnable(this));
	}
}
