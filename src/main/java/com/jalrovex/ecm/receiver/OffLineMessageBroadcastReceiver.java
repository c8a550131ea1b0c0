package com.jalrovex.ecm.receiver;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.jalrovex.ecm.activity.ChatActivity;
import com.jalrovex.ecm.activity.HomeActivity;
import com.jalrovex.ecm.bean.MessageLocationBean;
import com.jalrovex.ecm.bean.MessageReadRelationBean;
import com.jalrovex.ecm.db.MessageDao;

/**
 * Builds the same record as NewMessageBroadcastReceiver, but without the stored user ID check,
 * without msg_id and without aborting the broadcast.
 */
public class OffLineMessageBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(context.ACTIVITY_SERVICE);
		ActivityManager.RunningTaskInfo task = am.getRunningTasks(1).get(0);
		String currentClassName = task.topActivity.getClassName();
		MessageDao messageDao = new MessageDao(context);
		String msgId = intent.getStringExtra("msgid");
		// 从sdk中提到消息实体
		EMMessage message = EMChatManager.getInstance().getMessage(msgId);
		MessageLocationBean msgLoactionBean = new MessageLocationBean();
		// Message types other than TXT, VOICE and IMAGE leave the type and content unset.
		if (message.getType().equals(EMMessage.Type.TXT)) {
			msgLoactionBean.setOld_type("txt");
			TextMessageBody txtBody = (TextMessageBody) message.getBody();
			String content = txtBody.getMessage();
			msgLoactionBean.setOld_message_content(content);

		} else if (message.getType().equals(EMMessage.Type.VOICE)) {
			msgLoactionBean.setOld_type("voice");
			VoiceMessageBody vmbody = (VoiceMessageBody) message.getBody();
			String filePath = vmbody.getLocalUrl();
			if (!(filePath == null)) {
				String voiceUrl = vmbody.getRemoteUrl();// 声音路径
				int length = vmbody.getLength();// 声音时间
				String voiceTime = length + "s";
				msgLoactionBean.setOld_voice_url(voiceUrl);
				msgLoactionBean.setOld_message_content(voiceTime);
			}

		} else if (message.getType().equals(EMMessage.Type.IMAGE)) {
			msgLoactionBean.setOld_type("image");
			ImageMessageBody imgBody = (ImageMessageBody) message.getBody();
			String filePath = imgBody.getLocalUrl();// 图片路径
			if (filePath != null) {
				String imageUrl = imgBody.getRemoteUrl();
				msgLoactionBean.setOld_image_path(imageUrl);
				msgLoactionBean.setOld_message_content("");
			}

		}
		msgLoactionBean.setOld_where("1");
		msgLoactionBean.setFrom(message.getFrom()); // 聊天发送消息人的userID
		msgLoactionBean.setTo(message.getTo());
		try {
			msgLoactionBean.setAsk_info_id(message
					.getStringAttribute("ask_info_id")); // 问题ID
			msgLoactionBean.setUser_info_id(message
					.getStringAttribute("user_info_id")); // userID(发送消息)
			msgLoactionBean.setUser_relation_id(message
					.getStringAttribute("user_relation_id")); // 关联号
			msgLoactionBean.setDoctor_info_id(message
					.getStringAttribute("doctor_info_id")); // 医生ID
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
		msgLoactionBean.setIsfromserver("0");
		// When any ChatActivity is on top it is refreshed without comparing ask_info_id, and no
		// unread count or notification is produced.
		if (currentClassName.equals("com.jalrovex.ecm.activity.ChatActivity")) {
			messageDao.saveMessage(msgLoactionBean);
			 ((ChatActivity) ChatActivity.thisActivity).refreshUI(msgLoactionBean);
		} else {
			/*
			 * 存储一条新的消息数据
			 */
			messageDao.saveMessage(msgLoactionBean);
			try {
				MessageReadRelationBean readRelationBean = new MessageReadRelationBean();
				readRelationBean.setAsk_info_id(message
						.getStringAttribute("ask_info_id"));
				readRelationBean.setUser_info_id(message
						.getStringAttribute("user_info_id"));
				readRelationBean.setUser_relation_id(message
						.getStringAttribute("user_relation_id"));

				/*
				 * 获取该条聊天关系的未读数目
				 */
				String num = messageDao.getUnreadNum(message
						.getStringAttribute("ask_info_id"));
				// The unread count for this ask becomes the stored value plus one, e.g. "0"
				// becomes "1".
				int newNum = Integer.valueOf(num).intValue() + 1;
				readRelationBean.setNoreadnum(newNum + "");

				messageDao.saveReadRelation(readRelationBean);
			} catch (EaseMobException e) {
				e.printStackTrace();
			}

			// The notification is raised whether the app is in the foreground or background, and
			// it opens HomeActivity. Id 1 replaces any earlier notification.
			NotificationManager manager = (NotificationManager) context
					.getSystemService(context.NOTIFICATION_SERVICE);
			Intent clickIntent = new Intent(context, HomeActivity.class);

			PendingIntent clickPI = PendingIntent.getActivity(context, 0,
					clickIntent, 0);
			Notification nf = new Notification();

			nf.icon = 2130837632;
			nf.tickerText = "kkkkkk";
			nf.when = System.currentTimeMillis();
			nf.setLatestEventInfo(context, "E中医", "aaaaaaaaaa",
					clickPI);
			nf.number = 1;
			nf.defaults |= Notification.DEFAULT_SOUND;
			nf.defaults |= Notification.DEFAULT_VIBRATE;
			nf.defaults |= Notification.DEFAULT_LIGHTS;
			nf.flags |= Notification.FLAG_AUTO_CANCEL;
			manager.notify(1, nf);
		}
	}

}
