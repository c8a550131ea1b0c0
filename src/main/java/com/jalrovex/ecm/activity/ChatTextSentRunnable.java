/*
 * Runs on the UI thread after a text send succeeds: it builds a local record of the sent text with
 * the conversation's ids and the SDK message id, appends it to the list and the local store,
 * scrolls to it and re-enables sending.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.bean.MessageLocationBean;

/**
 * 文字发送成功
 */
class ChatTextSentRunnable implements Runnable {

	final ChatSendCallback callback;
	private final String msgId;
	private final String text;

	ChatTextSentRunnable(ChatSendCallback callback, String msgId, String text) {
		this.callback = callback;
		this.msgId = msgId;
		this.text = text;
	}

	@Override
	public void run() {
		MessageLocationBean messageBean = new MessageLocationBean();
		messageBean.setOld_message_content(text);
		messageBean.setOld_where("0");
		messageBean.setOld_type("txt");
		messageBean.setTo(callback.activity.hxId);
		messageBean.setFrom(callback.activity.hxUsername);

		messageBean.setAsk_info_id(callback.activity.askInfoId);
		messageBean.setUser_info_id(callback.activity.userInfoId);
		messageBean.setUser_relation_id(callback.activity.userRelationId);
		messageBean.setDoctor_info_id(callback.activity.doctorInfoId);
		messageBean.setIsfromserver("0");
		messageBean.setMsg_id(msgId);
		callback.activity.messages.add(messageBean);
		callback.activity.messageDao.insertMessage(messageBean);
		callback.activity.messageAdapter.notifyDataSetChanged();
		callback.activity.msgListView
				.setSelection(callback.activity.messages.size() - 1);
		// Only the sent text leaves the box; what was typed after the tap stays.
		String typed = callback.activity.inputEdit.getText().toString();
		// For example, if the box holds "hello wor" and "hello" was sent, it keeps " wor"; a box
		// that no longer starts with the sent text is left unchanged.
		callback.activity.inputEdit.setText(typed.startsWith(text) ? typed.substring(text.length()) : typed);
		callback.activity.canSend = true;
	}
}
