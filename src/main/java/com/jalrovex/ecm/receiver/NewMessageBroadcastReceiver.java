package com.jalrovex.ecm.receiver;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.jalrovex.ecm.activity.ChatActivity;
import com.jalrovex.ecm.activity.HomeActivity;
import com.jalrovex.ecm.activity.SplashActivity;
import com.jalrovex.ecm.bean.MessageLocationBean;
import com.jalrovex.ecm.bean.MessageReadRelationBean;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.db.AskRecordStore;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

/**
 * Handles new chat message broadcasts that carry "msgid". It stores the message and its unread
 * count and alerts the user unless the matching chat is open. The broadcast is always aborted,
 * even for a logged-out user, so lower-priority receivers never get it.
 */
public class NewMessageBroadcastReceiver extends BroadcastReceiver
{
	private AskRecordStore messageReadDao;
	
    @Override
    public void onReceive(Context context, Intent intent)
    {
    	//如果用户没有登陆,新消息无效
		String userId = SharedPreferencesUtil.getPrefString(context, Config.SP_USERID, "");
		
		if(userId==null || userId.equals("")){
			//不作任何处理
		}else{
			// 当前activity的tag
	        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	        String activityName = activityManager.getRunningTasks(1).get(0).topActivity.getClassName();
	        MyLog.e("ksksksksksksksk", activityName+"------");
	        
	        messageReadDao = new AskRecordStore(context);
	        
			// 消息id
	        String msgId = intent.getStringExtra("msgid");
	        // The message is expected to exist in the chat manager under this id.
	        EMMessage message = EMChatManager.getInstance().getMessage(msgId);
	        
	        MessageLocationBean messageLocationBean = new MessageLocationBean();
	        
			if (message.getType().equals(EMMessage.Type.TXT)) {
				messageLocationBean.setOld_type("txt");
				
				TextMessageBody txtBody = (TextMessageBody) message.getBody();
				messageLocationBean.setOld_message_content(txtBody.getMessage());
			}else if (message.getType().equals(EMMessage.Type.VOICE)) {
				messageLocationBean.setOld_type("voice");
				
				VoiceMessageBody voiceMessageBody = (VoiceMessageBody) message.getBody();
				// Voice URL and length, like the image path, are filled only when a local file
				// path is set. Otherwise those fields stay unset.
				if (voiceMessageBody.getLocalUrl() != null)				
				{
					String voiceUrl = voiceMessageBody.getRemoteUrl();
					// The length gets an "s" suffix, so 12 becomes "12s".
					String voiceLength = voiceMessageBody.getLength()+"s";
					
					messageLocationBean.setOld_voice_url(voiceUrl);
					messageLocationBean.setOld_message_content(voiceLength);
				}
			}else if (message.getType().equals(EMMessage.Type.IMAGE)) {
				messageLocationBean.setOld_type("image");
				
				ImageMessageBody imageMessageBody = (ImageMessageBody) message.getBody();
				if (imageMessageBody.getLocalUrl() != null)				
				{
					String imageUrl = imageMessageBody.getRemoteUrl();
					messageLocationBean.setOld_image_path(imageUrl);
					messageLocationBean.setOld_message_content("");
				}
			}
			
			messageLocationBean.setOld_where("1");
			
			messageLocationBean.setFrom(message.getFrom());
			messageLocationBean.setTo(message.getTo());
			// Attributes are read in order. If one is missing, the rest stay unset, but the
			// message is still saved.
			try {
				messageLocationBean.setAsk_info_id(message.getStringAttribute("ask_info_id"));
				messageLocationBean.setUser_info_id(message.getStringAttribute("user_info_id"));
				messageLocationBean.setUser_relation_id(message.getStringAttribute("user_relation_id"));
				messageLocationBean.setDoctor_info_id(message.getStringAttribute("doctor_info_id"));
				messageLocationBean.setMsg_id(message.getStringAttribute("msg_id"));
			} catch (EaseMobException e) {
				e.printStackTrace();
			}
			messageLocationBean.setIsfromserver("0");
			
			// The message is saved in every branch and only the alert differs. If the open chat
			// has the same ask id, it refreshes in place with no unread bump.
			if (activityName.equals("com.jalrovex.ecm.activity.ChatActivity")){
				messageReadDao.saveLocationMessage(messageLocationBean);
				if (((ChatActivity) ChatActivity.thisActivity).getThisAskId().equals(messageLocationBean.getAsk_info_id()))
				{
					((ChatActivity) ChatActivity.thisActivity).refreshUI(messageLocationBean);
				}
				else
				{
					notifyNewMessage(context,message,activityName);
				}
			}else {
				messageReadDao.saveLocationMessage(messageLocationBean);
				notifyNewMessage(context,message,activityName);
				if (activityName.equals("com.jalrovex.ecm.activity.HomeActivity")) {
					((HomeActivity) HomeActivity.thisActivity).refreshMyDoctor();
				}
			}
		}
        // 记得把广播给终止掉
        abortBroadcast();
    }

	/**
	 * 消息提示
	 */
	private void notifyNewMessage(Context context, EMMessage message, String activityName) {
		String askType = "";
		// 更新未读记录
        try {
        	MessageReadRelationBean messageReadRelationBean = new MessageReadRelationBean();
			
			messageReadRelationBean.setAsk_info_id(message.getStringAttribute("ask_info_id"));
			messageReadRelationBean.setUser_info_id(message.getStringAttribute("user_info_id"));
			messageReadRelationBean.setUser_relation_id(message.getStringAttribute("user_relation_id"));
			messageReadRelationBean.setAsk_type(message.getStringAttribute("ask_info_type"));
			
			// The stored count must be a decimal integer string. "3" becomes "4".
			String noReadNumString = messageReadDao.getNoReadNum(message.getStringAttribute("ask_info_id"));
			
			int noReadNum = Integer.valueOf(noReadNumString);
			noReadNum+=1;
			
			messageReadRelationBean.setNoreadnum(noReadNum+"");
			// If an attribute read fails, askType stays "", which leads to scene 4 below.
			askType =  message.getStringAttribute("ask_info_type");
			messageReadDao.saveMessageRead(messageReadRelationBean);
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
        
        // 提示新消息
        if (MyCommonUtils.isApplicationBroughtToBackground(context))
		{
        	// 在状态栏中显示
			NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Intent newIntent = new Intent(context, SplashActivity.class);
            // ask_info_type "0" opens scene 2, "1" opens scene 3, and anything else opens scene 4.
            if (askType.equals("0"))
			{
            	newIntent.putExtra("sss", 2);
			}
            else if (askType.equals("1"))
            {
            	newIntent.putExtra("sss", 3);
            }
			else
            {
				newIntent.putExtra("sss", 4);
            }
            newIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED|Intent.FLAG_ACTIVITY_NEW_TASK);
            
            //PendingIntent类似于Intent的封装类，它并不是立刻执行，而是满足某些条件或触发某个事件后才执行指定动作
            PendingIntent pendingIntent = PendingIntent.getActivity(context,0,newIntent,PendingIntent.FLAG_UPDATE_CURRENT); //创建一个用于IPC调用的动作描述

            Notification notification = new Notification();
        	notification.icon = 2130837673;
            notification.tickerText = "您好！有新的信息，注意查看！";        
            notification.when = System.currentTimeMillis();
            
            String tempTitle = "E中医";
            String tempMessage = "您好！有新的信息，注意查看！";
            
            notification.setLatestEventInfo(context, tempTitle, tempMessage, pendingIntent);
            notification.number += 1;
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            
            notificationMgr.notify(1, notification);
		}
        else
        {
        	Ringtone ring = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        	ring.play();
        	Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE); 
            // Waits 1000 ms, then vibrates for 500 ms. A repeat index of -1 plays the pattern
            // once.
            long [] pattern = {1000,500}; 
            vibrator.vibrate(pattern, -1);
        }
        
        //刷新未读数
        MyCommonUtils.setNoReadNum(context);
        
        // If HomeActivity is on top, its onResume is run directly so it picks up the new counts.
        if (activityName.equals("com.jalrovex.ecm.activity.HomeActivity"))
		{
        	((HomeActivity) HomeActivity.thisActivity).onResume();
		}
	}
}
