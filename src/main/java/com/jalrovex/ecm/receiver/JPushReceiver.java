/*
 * Handles JPush broadcasts only while a non-empty user id is saved; without one, every action is
 * dropped. Custom messages are classified by parseMessageType from the "type" field of their JSON
 * extras. Type 1 goes to handleSystemMessage, which stores the message. Types 12 and 13 show their
 * "message" text through showTickerNotice. Types 14 to 17 pass "message", "param" and scene
 * numbers 4 to 7 to showNotificationWithParam. Any other type shows the push's plain message text.
 * Every display path first asks MyCommonUtils whether the app is in the background: if so it posts
 * a status-bar notification with id 1, otherwise it acts in the foreground through toasts,
 * activity starts or a static activity instance.
 */
package com.jalrovex.ecm.receiver;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.jalrovex.ecm.activity.HomeActivity;
import com.jalrovex.ecm.activity.RemindMessageActivity;
import com.jalrovex.ecm.activity.SplashActivity;
import com.jalrovex.ecm.bean.SystemMessageBean;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.db.DatabaseHelper;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver
{
    /**
     * Reassigned to a new DatabaseHelper on every saveSystemMessage call, which then inserts
     * through it; it is not read anywhere else in this class.
     */
    private DatabaseHelper systemMessageDao;

    /**
     * 只对返回的JPUSH消息的类型进行分析
     */
    private int parseMessageType(Bundle bundle)
    {
        // The result is 0 whenever the extras are null or empty, are not valid JSON, lack "type",
        // or carry a type outside the set 1 and 12 to 17; otherwise it is that type as an int. For
        // example, {"type":"14"} yields 14 and {"type":"2"} yields 0.
        int prasedType = 0;

        MyLog.e("我收到了极光的推送消息", " title : "+ bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
        MyLog.e("我收到了极光的推送消息", "message : "+ bundle.getString(JPushInterface.EXTRA_ALERT));

        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        MyLog.e("我收到了极光的推送消息", "extras : "+ extras);

        // An empty extras string skips JSON parsing entirely, so the caller takes its fallback
        // branch.
        if ((extras == null) || (extras.equals("")))
        {
            return prasedType;
        }

        // A JSONException lands in the empty catch below, leaving prasedType at 0, so malformed
        // extras are treated like a plain message.
        try
        {
            JSONObject json = new JSONObject(extras);

            if (json.has("type"))
            {
                // Android's JSONObject.getString also converts a non-string value, so a numeric
                // type 14 becomes "14" and still matches below.
                String type = json.getString("type");

                if ((type != null) && (!(type.equals(""))))
                {
                    if (type.equals("1"))
                    {
                        prasedType = 1;
                    }
                    else if (type.equals("12"))
                    {
                        prasedType = 12;
                    }
                    else if (type.equals("13"))
                    {
                        prasedType = 13;
                    }
                    else if (type.equals("14"))
                    {
                        prasedType = 14;
                    }
                    else if (type.equals("15"))
                    {
                        prasedType = 15;
                    }
                    else if (type.equals("16"))
                    {
                        prasedType = 16;
                    }
                    else if (type.equals("17"))
                    {
                        prasedType = 17;
                    }
                }
            }
        }
        catch (JSONException e)
        {
        }

        return prasedType;
    }

    /**
     * 处理系统消息
     */
    private void handleSystemMessage(Context context, Bundle bundle)
    {
    	// Only reached when parseMessageType found type 1, so the extras have already parsed as
    	// JSON once. The title, date and message fields default to empty strings. The message is
    	// kept only if all three are present and non-empty; if any is missing or empty, nothing is
    	// stored or shown.
    	String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		try {
			JSONObject json = new JSONObject(extras);
			
			String tempTitle = "";
			String tempDate = "";
			String tempMessage = "";
			
			if (json.has("title"))
			{
				tempTitle = json.getString("title");
			}
			if (json.has("date"))
			{
				tempDate = json.getString("date");
			}
			if (json.has("message"))
			{
				tempMessage = json.getString("message");
			}
			
			if ((tempTitle != null)&&(!(tempTitle.equals(""))))
			{
				//可以接收
				if ((tempDate != null) && (!(tempDate.equals(""))))
				{
					if ((tempMessage != null)&&(!(tempMessage.equals(""))))
					{
						SystemMessageBean systemMessageBean = new SystemMessageBean();
						systemMessageBean.setDate(tempDate);
						systemMessageBean.setTitle(tempTitle);
						systemMessageBean.setMessage(tempMessage);
						// A new system message is stored as unread, with isread set to "0".
						systemMessageBean.setIsread("0");
						
						// In the background, a status-bar notification is posted whose tap opens
						// SplashActivity, and the message is stored afterwards. In the foreground,
						// only the storage and possible screen refresh below happen.
						if (MyCommonUtils.isApplicationBroughtToBackground(context))
						{
							NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

				            Intent newIntent = new Intent(context, SplashActivity.class);
				            //PendingIntent类似于Intent的封装类，它并不是立刻执行，而是满足某些条件或触发某个事件后才执行指定动作
				            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, newIntent, 0); //创建一个用于IPC调用的动作描述

				            Notification notification = new Notification();
				            notification.icon = 2130837673;
				            notification.tickerText = tempTitle;        
				            notification.when = System.currentTimeMillis();
				            notification.setLatestEventInfo(context, tempTitle, tempMessage, pendingIntent);
				            notification.number = 1;
				            notification.defaults |= Notification.DEFAULT_SOUND;
				            notification.defaults |= Notification.DEFAULT_LIGHTS;
				            notification.defaults |= Notification.DEFAULT_VIBRATE;
				            notification.flags |= Notification.FLAG_AUTO_CANCEL;
				            
				            // All three notify calls in this class use id 1, so a newer push
				            // replaces whichever notification is currently shown instead of
				            // stacking.
				            notificationMgr.notify(1, notification);
				            
				            saveSystemMessage(context, systemMessageBean);
						}
						else
						{
							// The row is inserted before HomeActivity is asked to show system
							// messages. If another activity is on top, the message is only stored,
							// with no visible signal.
							saveSystemMessage(context, systemMessageBean);
							
							ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
							// Takes the class name of the top activity in the most recent task and
							// compares it as a full string. A renamed or moved HomeActivity class
							// would no longer match.
							String activityName = activityManager.getRunningTasks(1).get(0).topActivity.getClassName();
							if (activityName.equals("com.jalrovex.ecm.activity.HomeActivity"))
							{
								((HomeActivity) HomeActivity.thisActivity).showSystemMessage();
							}
						}
					}
				}
			}
		} catch (JSONException e) {
			// A parse failure here drops the message without storing or showing it.
			e.printStackTrace();
		}
    }
    
    private void saveSystemMessage(Context context,SystemMessageBean newSystemMessageBean)
    {
    	// Builds a fresh helper on each call and inserts one row. No duplicate check is made here,
    	// so the same push delivered twice yields two rows.
    	systemMessageDao = new DatabaseHelper(context);
    	systemMessageDao.insertSystemMessage(newSystemMessageBean);
    }

    
	private void showTickerNotice(Context context, String alert)
    {
		// In the background, a status-bar notification with a fixed app title and the alert as
		// text is posted, and tapping it opens HomeActivity. In the foreground, a toast is shown,
		// and the alert is then delivered to RemindMessageActivity.
		if (MyCommonUtils.isApplicationBroughtToBackground(context))
		{
			// 在状态栏中显示
			NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // This intent carries no extras, so reusing a matching PendingIntent with request code
            // 0 and flags 0 loses nothing.
            Intent newIntent = new Intent(context, HomeActivity.class);
            //PendingIntent类似于Intent的封装类，它并不是立刻执行，而是满足某些条件或触发某个事件后才执行指定动作
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, newIntent, 0); //创建一个用于IPC调用的动作描述

            Notification notification = new Notification();
            notification.icon = 2130837673;
            notification.tickerText = alert;        
            notification.when = System.currentTimeMillis();
            notification.setLatestEventInfo(context, "E中医", alert, pendingIntent);
            notification.number = 1;
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            
            notificationMgr.notify(1, notification);
		}
		else
		{
			Toast.makeText(context, alert, Toast.LENGTH_SHORT).show();
			
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);;
			String activityName = activityManager.getRunningTasks(1).get(0).topActivity.getClassName();
			// If RemindMessageActivity is already on top, its static instance is refreshed in
			// place rather than a second copy being started.
			if (activityName.equals("com.jalrovex.ecm.activity.RemindMessageActivity"))
			{
				((RemindMessageActivity) RemindMessageActivity.thisActivity).refreshUI(alert);
			}
			else
			{
				// Otherwise the alert travels to a new RemindMessageActivity as the "info" extra,
				// in a new task because the receiver's context is used.
				Intent newIntent = new Intent();
				newIntent.setClass(context, RemindMessageActivity.class);
				newIntent.putExtra("info", alert);
				newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(newIntent);
			}
		}
    }
    
    
    private void showNotificationWithParam(Context context, String alert, String param, int sceneNumber)
    {
    	
		// This works like showTickerNotice, except that a tap opens SplashActivity and carries the
		// scene number under "sss" and the param under "param". In the foreground, the scene
		// number and param are not passed on at all; only the alert is used.
		if (MyCommonUtils.isApplicationBroughtToBackground(context))
		{
			// 在状态栏中显示
			NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Intent newIntent = new Intent(context, SplashActivity.class);
            newIntent.putExtra("sss", sceneNumber);
            newIntent.putExtra("param", param);
            newIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED|Intent.FLAG_ACTIVITY_NEW_TASK);
            //PendingIntent类似于Intent的封装类，它并不是立刻执行，而是满足某些条件或触发某个事件后才执行指定动作
            PendingIntent pendingIntent = PendingIntent.getActivity(context,0,newIntent,PendingIntent.FLAG_UPDATE_CURRENT); //创建一个用于IPC调用的动作描述

            Notification notification = new Notification();
            notification.icon = 2130837673;
            notification.tickerText = alert;        
            notification.when = System.currentTimeMillis();
            notification.setLatestEventInfo(context, "E中医", alert, pendingIntent);
            // A freshly built Notification starts with number 0, so this sets it to 1, the same
            // value the other two methods assign directly.
            notification.number += 1;
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            
            notificationMgr.notify(1, notification);
		}
		else
		{
			// The foreground path is identical to showTickerNotice's, so param and sceneNumber
			// only matter when the app is in the background.
			Toast.makeText(context, alert, Toast.LENGTH_SHORT).show();
			
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);;
			String activityName = activityManager.getRunningTasks(1).get(0).topActivity.getClassName();
			if (activityName.equals("com.jalrovex.ecm.activity.RemindMessageActivity"))
			{
				((RemindMessageActivity) RemindMessageActivity.thisActivity).refreshUI(alert);
			}
			else
			{
				Intent newIntent = new Intent();
				newIntent.setClass(context, RemindMessageActivity.class);
				newIntent.putExtra("info", alert);
				newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(newIntent);
			}
		}
    }

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// The extras bundle JPush attached, which is read both by parseMessageType and directly
		// below.
		Bundle bundle = intent.getExtras();
		
		String userId = SharedPreferencesUtil.getPrefString(context, Config.SP_USERID, "");
        // Without a saved user id the broadcast is ignored, and this includes notification taps,
        // which then open nothing.
        if ((userId == null) || (userId.equals("")))
        {
            return;
        }

        // 获取设备注册成功和获得唯一标识的action，不作处理
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction()))
        {
        }
        // 获取消息回调后执行
        else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()))
        {
        	// Type 0, meaning unknown, missing or unparsable, falls through to the final else.
        	// That branch shows the push's plain message text, not anything from the extras.
        	int messageType = parseMessageType(bundle);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            
            String tempMessage = "";
            String tempParam = "";
            
            // 系统消息通知
            if (messageType == 1)
            {
                handleSystemMessage(context, bundle);
            }
            else if (messageType == 12)
            {
            	// Types 12 and 13 are handled identically and read only "message". If the extras
            	// fail to parse or lack it, showTickerNotice receives an empty string.
            	try
                {
                    JSONObject json = new JSONObject(extras);
                    if (json.has("message"))
                    {
                    	tempMessage = json.getString("message");
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            	showTickerNotice(context, tempMessage);
            }
            else if (messageType == 13)
            {
            	try
                {
                    JSONObject json = new JSONObject(extras);
                    if (json.has("message"))
                    {
                    	tempMessage = json.getString("message");
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            	showTickerNotice(context, tempMessage);
            }
            else if (messageType == 14)
            {
            	try
                {
                    JSONObject json = new JSONObject(extras);
                    if (json.has("message"))
                    {
                    	tempMessage = json.getString("message");
                    }
                    if (json.has("param"))
                    {
                    	tempParam = json.getString("param");
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            	// Types 14 to 17 differ only in the scene number passed on: 14 maps to 4, 15 to 5,
            	// 16 to 6 and 17 to 7. Any field that is missing stays an empty string.
            	showNotificationWithParam(context, tempMessage, tempParam, 4);
            }
            else if (messageType == 15)
            {
            	try
                {
                    JSONObject json = new JSONObject(extras);
                    if (json.has("message"))
                    {
                    	tempMessage = json.getString("message");
                    }
                    if (json.has("param"))
                    {
                    	tempParam = json.getString("param");
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            	showNotificationWithParam(context, tempMessage, tempParam, 5);
            }
            else if (messageType == 16)
            {
            	try
                {
                    JSONObject json = new JSONObject(extras);
                    if (json.has("message"))
                    {
                    	tempMessage = json.getString("message");
                    }
                    if (json.has("param"))
                    {
                    	tempParam = json.getString("param");
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            	showNotificationWithParam(context, tempMessage, tempParam, 6);
            }
            else if (messageType == 17)
            {
            	try
                {
                    JSONObject json = new JSONObject(extras);
                    if (json.has("message"))
                    {
                    	tempMessage = json.getString("message");
                    }
                    if (json.has("param"))
                    {
                    	tempParam = json.getString("param");
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            	showNotificationWithParam(context, tempMessage, tempParam, 7);
            }
            else
            {
            	// 普通提示消息
                showTickerNotice(context, bundle.getString(JPushInterface.EXTRA_MESSAGE));
            }
        }
        // 通知栏消息推送
        else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction()))
        {
        	// Notifications that JPush displays itself are only logged to standard output here.
        	System.out.println("收到了通知");
        }
        // 打开自定义的Activity
        else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction()))
        {
        	System.out.println("用户点击打开了通知");
        	// Tapping a notification shown by JPush always restarts from SplashActivity, in a new
        	// task because a receiver's context cannot start an activity otherwise.
        	Intent newIntent = new Intent(context, SplashActivity.class);
        	newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(newIntent);
        }
	}
}
