/*
 * Turns a finished recording into an SDK voice message for ChatActivity's current conversation: it
 * rounds the reported time to a whole number, tags the message with the ask, user, relation,
 * doctor and type ids plus a fresh message id, adds it to the conversation and sends it with a
 * VoiceSendCallback. A null or empty path sends nothing.
 */
package com.jalrovex.ecm.activity;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.view.recordview.RecordButtonTwo;

import java.io.File;
import java.math.BigDecimal;

/**
 * 录音结束后发送语音的监听
 */
class VoiceRecordEndListener implements RecordButtonTwo.RecordTwoListener {

	final ChatActivity activity;
	/**
	 * VoiceMessageUpdater reads this through the send callback, so the local record is stored
	 * under the same id as the sent message.
	 */
	String messageId;

	VoiceRecordEndListener(ChatActivity activity) {
		this.activity = activity;
		messageId = MyCommonUtils.getGUID();
	}

	@Override
	public void recordEnd(String filePath, String time) {
		if (filePath != null && !filePath.equals("")) {
			// Each recording is a new message with its own id.
			messageId = MyCommonUtils.getGUID();
			EMConversation conversation = EMChatManager.getInstance()
					.getConversation(activity.hxId);
			EMMessage message = EMMessage
					.createSendMessage(EMMessage.Type.VOICE);
			File file = new File(filePath);
			// Rounds half up, so "3.5" gives 4 and "3.4" gives 3; the scale-0 BigDecimal is turned
			// into text because Integer.valueOf parses a String.
			int voiceSec = Integer.valueOf(new BigDecimal(time).setScale(0,
					BigDecimal.ROUND_HALF_UP) + "");
			VoiceMessageBody body = new VoiceMessageBody(file, voiceSec);
			message.addBody(body);
			message.setReceipt(activity.hxId);

			message.setAttribute("ask_info_id", activity.askInfoId);
			message.setAttribute("user_info_id", activity.userInfoId);
			message.setAttribute("user_relation_id", activity.userRelationId);
			message.setAttribute("doctor_info_id", activity.doctorInfoId);
			message.setAttribute("ask_info_type", activity.infoType);
			message.setAttribute("msg_id", messageId);

			conversation.addMessage(message);
			EMChatManager.getInstance().sendMessage(message,
					new VoiceSendCallback(VoiceRecordEndListener.this,
							voiceSec, filePath));
		}
	}
}
