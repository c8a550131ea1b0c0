/*
 * Handles a broadcast about the chat account's state, and acts only when a user id is saved in
 * shared preferences. An "error" extra of "1" is ignored. "2" opens a reminder screen about
 * signing out. Any other value shows a toast, but only when the device has no network.
 */
package com.jalrovex.ecm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.easemob.util.NetUtils;
import com.jalrovex.ecm.activity.RemindHXUserOutActivity;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

public class HXAccountChangeReceive extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		String error = intent.getStringExtra("error");
		
		String userid = SharedPreferencesUtil.getPrefString(context, Config.SP_USERID, "");
		
		// 只处理已登录用户
		if(userid!=null && !userid.equals("")){
			if(error.equals("1")){
				// 不作处理
			}else if(error.equals("2")){
				//弹出,提醒注销账号
				Intent newIntent = new Intent();
				newIntent.setClass(context, RemindHXUserOutActivity.class);
				// Starting an activity from a context that is not an activity needs
				// FLAG_ACTIVITY_NEW_TASK.
				newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(newIntent);
			}else{
				if (!NetUtils.hasNetwork(context)) {
					Toast.makeText(context, "当前网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
