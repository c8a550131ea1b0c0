package com.jalrovex.ecm.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jalrovex.ecm.application.MyApplication;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

/**
 * Renews the session token before it ends. ServiceUtil's alarm starts it every 50 minutes after a
 * login; it posts the signed-in user's id (the current token goes with every request) to the
 * change-token endpoint and keeps the new token from the reply's data in MyApplication.token.
 * Without a signed-in user it does nothing. It stops itself when the reply is in.
 */
public class TokenService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		String userId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, "");
		if (userId == null || userId.equals("")) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.CHANGETOKEN);
		String[] keys = HttpPostUtil.getInstance().getStrArr("user_info_id");
		String[] values = HttpPostUtil.getInstance().getStrArr(userId);
		HttpPostUtil.getInstance().PostData(this, url, keys, values, new ResultCallback() {
			@Override
			public void Success(String result) {
				try {
					BackInfoBean back = new Gson().fromJson(result, BackInfoBean.class);
					if (back != null && "1".equals(back.getCode()) && back.getData() != null
							&& !back.getData().toString().equals("")) {
						MyApplication.token = back.getData().toString();
						MyApplication.tokenIsOk = true;
					} else {
						MyLog.e("TokenService", "token not renewed: " + (back == null ? result : back.getMsg()));
					}
				} catch (JsonParseException e) {
					MyLog.e("TokenService", "unreadable reply: " + e);
				}
				stopSelf(startId);
			}

			@Override
			public void Error(String error) {
				MyLog.e("TokenService", "token renewal failed: " + error);
				stopSelf(startId);
			}
		});
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
