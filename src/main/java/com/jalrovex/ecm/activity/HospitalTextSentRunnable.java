package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.bean.MessageLocationBean;

/**
 * 文字发送成功
 */
class HospitalTextSentRunnable implements Runnable {

	final HospitalSendCallback callback;

	HospitalTextSentRunnable(HospitalSendCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		MessageLocationBean messageBean = new MessageLocationBean();
		messageBean.setOld_message_content(callback.activity.inputEdit
				.getText().toString());
		messageBean.setOld_where("0");
		messageBean.setOld_type("txt");
		callback.activity.messages.add(messageBean);
		callback.activity.messageAdapter.notifyDataSetChanged();
		callback.activity.msgListView
				.setSelection(callback.activity.messages.size() - 1);
		callback.activity.inputEdit.setText("");
		callback.activity.canSend = true;
	}
}
