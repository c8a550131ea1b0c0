/*
 * Runs on the UI thread after a voice message is sent: builds a voice record with the
 * conversation's ids and the recording listener's message id, adds it to ChatActivity's list and
 * local store, scrolls to it and clears the input box.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.bean.MessageLocationBean;

/**
 * 语音发送成功后刷新消息列表
 */
class VoiceMessageUpdater implements Runnable {

	final VoiceSendCallback sendCallback;
	private final int duration;
	private final String voiceUrl;

	VoiceMessageUpdater(VoiceSendCallback sendCallback, int duration, String voiceUrl) {
		this.sendCallback = sendCallback;
		this.duration = duration;
		this.voiceUrl = voiceUrl;
	}

	@Override
	public void run() {
		MessageLocationBean messageBean = new MessageLocationBean();
		// The content field holds the duration as text, so a duration of 7 stores "7".
		messageBean.setOld_message_content(duration + "");
		messageBean.setOld_where("0");
		messageBean.setOld_voice_url(voiceUrl);
		messageBean.setOld_type("voice");
		messageBean.setTo(sendCallback.listener.activity.hxId);
		messageBean.setFrom(sendCallback.listener.activity.hxUsername);

		messageBean.setAsk_info_id(sendCallback.listener.activity.askInfoId);
		messageBean.setUser_info_id(sendCallback.listener.activity.userInfoId);
		messageBean.setUser_relation_id(sendCallback.listener.activity.userRelationId);
		messageBean.setDoctor_info_id(sendCallback.listener.activity.doctorInfoId);
		messageBean.setIsfromserver("0");
		messageBean.setMsg_id(sendCallback.listener.messageId);
		sendCallback.listener.activity.messages.add(messageBean);
		sendCallback.listener.activity.messageDao.insertMessage(messageBean);
		sendCallback.listener.activity.messageAdapter.notifyDataSetChanged();
		sendCallback.listener.activity.msgListView
				.setSelection(sendCallback.listener.activity.messages.size() - 1);

		// Unlike the text paths, the whole box is cleared rather than only the sent part.
		sendCallback.listener.activity.inputEdit.setText("");
	}
}
