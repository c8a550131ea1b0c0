/*
 * Logs the user out of Easemob chat and clears the JPush alias as soon as it is created, then
 * offers two ways on. Logout clears local data, starts SplashActivity and closes the tracked
 * activities. Retry reloads the user info with the saved phone and password through
 * RemindHXLoginCallback. reloginChat logs out and back into chat using the saved chat account.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.jpush.android.api.JPushInterface;

import com.easemob.chat.EMChatManager;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.http.UserRequests;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

public class RemindHXUserOutActivity extends Activity implements
		View.OnClickListener {

	MyProgressDialog progressDialog;
	private Button logoutButton;
	private Button retryLoginButton;

	/** log in to the chat server again*/
	final void reloginChat() {
		// Logs out first so that the login below starts from a fresh session.
		EMChatManager.getInstance().logout();
		String user = SharedPreferencesUtil.getPrefString(
				RemindHXUserOutActivity.this, Config.SP_HX_USERNAME, "");
		String pass = SharedPreferencesUtil.getPrefString(
				RemindHXUserOutActivity.this, Config.SP_HX_PASSWORD, "");
		// Missing saved credentials are sent as "".
		EMChatManager.getInstance().login(user, pass, new RemindHXEmCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.remind_hx_out_logout:// exit the app
			// SplashActivity is started before exit1 and finish close the tracked activities, so
			// the app is left with a screen to show.
			EMChatManager.getInstance().logout();
			MyCommonUtils.cleanLocalData(this);
			startActivity(new Intent(RemindHXUserOutActivity.this,
					SplashActivity.class));
			MyActivityUtils.getInstance().exit1();
			RemindHXUserOutActivity.this.finish();
			break;
		case R.id.remind_hx_out_relogin:// log in again with the saved account
			progressDialog.initDialog();
			// Shows the progress dialog and then reloads user info with the saved phone and
			// password, each "" if none is stored.
			UserRequests.loadUserInfoQuiet(
					RemindHXUserOutActivity.this,
					SharedPreferencesUtil.getPrefString(this,
							Config.SP_PHONE, ""), SharedPreferencesUtil
							.getPrefString(this, Config.SP_PASSWORD, ""),
					new RemindHXLoginCallback(this));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remind_hx_user_out);
		MyActivityUtils.getInstance().addActivity(this);
		logoutButton = (Button) findViewById(R.id.remind_hx_out_logout);
		retryLoginButton = (Button) findViewById(R.id.remind_hx_out_relogin);
		logoutButton.setOnClickListener(this);
		retryLoginButton.setOnClickListener(this);
		progressDialog = new MyProgressDialog(this);
		JPushInterface.setAlias(this, "", new RemindHXTagAliasCallback(this));
		EMChatManager.getInstance().logout();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
