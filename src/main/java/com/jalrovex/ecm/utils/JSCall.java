package com.jalrovex.ecm.utils;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.activity.CompleteUserInfoActivity;
import com.jalrovex.ecm.application.MyApplication;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;

/**
 * The bridge the partner login page reaches as "jscall". When the page hands over the partner
 * account's user id, it is stored, the account's token is asked for as the start-up asks for a
 * partner account's (GETTOKENFORJW), and the user goes on to complete the profile and bind a phone
 * (type "1").
 */
public class JSCall {
	private final Activity activity;

	public JSCall(Activity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void loginSuccess(final String userId) {
		if (userId == null || userId.equals("")) {
			return;
		}
		SharedPreferencesUtil.setPrefString(activity, Config.SP_JWUSERID, userId);
		activity.runOnUiThread(new Runnable() {
			public void run() {
				HttpPostUtil http = HttpPostUtil.getInstance();
				http.PostData(activity, http.getUrl(SendConfig.GETTOKENFORJW), http.getStrArr("user_info_id"),
						http.getStrArr(userId), new ResultCallback() {
							public void Success(String json) {
								BackInfoBean b = new Gson().fromJson(json, BackInfoBean.class);
								if (!b.getCode().equals("1")) {
									Toast.makeText(activity, b.getMsg().toString(), Toast.LENGTH_SHORT).show();
									return;
								}
								MyApplication.token = b.getData().toString();
								Intent intent = new Intent();
								intent.setClass(activity, CompleteUserInfoActivity.class);
								intent.putExtra("username", "");
								intent.putExtra("password", "");
								intent.putExtra("type", "1");
								activity.startActivity(intent);
								activity.finish();
							}

							public void Error(String json) {
								Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
							}
						});
			}
		});
	}
}
