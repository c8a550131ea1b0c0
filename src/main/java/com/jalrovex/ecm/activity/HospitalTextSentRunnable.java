/*
 * Shows a successfully sent hospital text: the record gets only its content, direction and type,
 * goes into the in-memory list but no local store, and the box keeps any text typed after the sent
 * part.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.bean.MessageLocationBean;

/**
 * 文字发送成功
 */
class HospitalTextSentRunnable implements Runnable {

	final HospitalSendCallback callback;
	private final String text;

	HospitalTextSentRunnable(HospitalSendCallback callback, String text) {
		this.callback = callback;
		this.text = text;
	}

	@Override
	public void run() {
		MessageLocationBean messageBean = new MessageLocationBean();
		messageBean.setOld_message_content(text);
		messageBean.setOld_where("0");
		messageBean.setOld_type("txt");
		callback.activity.messages.add(messageBean);
		callback.activity.messageAdapter.notifyDataSetChanged();
		callback.activity.msgListView
				.setSelection(callback.activity.messages.size() - 1);
		// Only the sent text leaves the box; what was typed after the tap stays.
		String typed = callback.activity.inputEdit.getText().toString();
		callback.activity.inputEdit.setText(typed.startsWith(text) ? typed.substring(text.length()) : typed);
		// canSend is restored last, after the list and the box are updated.
		callback.activity.canSend = true;
	}
}
