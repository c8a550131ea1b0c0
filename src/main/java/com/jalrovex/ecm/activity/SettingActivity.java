/*
 * Settings screen that routes taps to feedback, password change and about screens, clears cached
 * files and logs the user out. Every tap goes through onClick. Logout cancels scheduled alarms,
 * wipes locally stored data, signs out of the chat service, resets the push alias to an empty
 * string and closes the screen. Cache clearing runs synchronously on the UI thread, so its
 * progress dialog opens and closes within a single call. Umeng session tracking is paired across
 * onResume and onPause.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.easemob.chat.EMChatManager;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.ServiceUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置
 *
 */
public class SettingActivity extends Activity implements OnClickListener {
	private MyNormalActionBar actionBar;

	private Button logoutButton;// 退出按钮
	private MyProgressDialog progressDialog;
	private RelativeLayout modifyPasswordLayout;// 修改密码
	private RelativeLayout clearCacheLayout;// 清除缓存
	private RelativeLayout aboutLayout;// 关于应用
	private RelativeLayout feedBackLayout;// 意见反馈

	private void initView() {
		progressDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.action_bar);
		actionBar.setCenterStr("设置");
		actionBar.setLeftRes(R.drawable.modify_black_ic);
		actionBar.setOnClickListener(this);

		logoutButton = (Button) findViewById(R.id.logout_button);
		logoutButton.setOnClickListener(this);
		modifyPasswordLayout = (RelativeLayout) findViewById(R.id.modify_password_layout);
		modifyPasswordLayout.setOnClickListener(this);
		clearCacheLayout = (RelativeLayout) findViewById(R.id.clear_cache_layout);
		clearCacheLayout.setOnClickListener(this);
		feedBackLayout = (RelativeLayout) findViewById(R.id.feedback_layout);
		feedBackLayout.setOnClickListener(this);
		aboutLayout = (RelativeLayout) findViewById(R.id.about_layout);
		aboutLayout.setOnClickListener(this);
	}

	/**
	 * Gathers the direct children of the image, voice and cache directories before deleting any of
	 * them. File.delete removes a subdirectory only if it is empty and reports failure through its
	 * return value, which is not checked here.
	 */
	private void clearCache() {
		progressDialog.initDialog();
		List<File> fileNames = new ArrayList<File>();

		File[] sonFileArr = Config.FILE_IMAGE.listFiles();
		for (int i = 0; i < sonFileArr.length; i++) {
			fileNames.add(sonFileArr[i]);
		}
		sonFileArr = Config.FILE_VOICE.listFiles();
		for (int i = 0; i < sonFileArr.length; i++) {
			fileNames.add(sonFileArr[i]);
		}
		sonFileArr = Config.FILE_CACHE.listFiles();
		for (int i = 0; i < sonFileArr.length; i++) {
			fileNames.add(sonFileArr[i]);
		}
		for (int i = 0; i < fileNames.size(); i++) {
			fileNames.get(i).delete();
		}
		// The toast appears no matter how many deletions succeeded.
		progressDialog.closeDialog();
		Toast.makeText(SettingActivity.this, "清除完成！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.feedback_layout:
			MyCommonUtils.createIntent(SettingActivity.this,
					FeedBackActivity.class, false);
			break;
		case R.id.modify_password_layout:
			MyCommonUtils.createIntent(SettingActivity.this,
					ModifyPasswordActivity.class, false);
			break;
		case R.id.clear_cache_layout:
			clearCache();
			break;
		case R.id.about_layout:
			MyCommonUtils.createIntent(SettingActivity.this,
					AboutActivity.class, false);
			break;
		case R.id.logout_button:
			// Alarms are cancelled first, and local data is wiped before the chat logout and the
			// push alias reset.
			ServiceUtil.cancleAlarmManager(SettingActivity.this);
			MyCommonUtils.cleanLocalData(SettingActivity.this);
			EMChatManager.getInstance().logout();
			// Setting an empty alias detaches this device from the user for push; the result is
			// delivered to SettingTagAliasCallback.
			JPushInterface.setAlias(SettingActivity.this, "",
					new SettingTagAliasCallback(this));
			// The screen closes right away, without waiting for the alias callback.
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		MyActivityUtils.getInstance().addActivity(this);
		// initView runs after setContentView so that the views it looks up exist.
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// MobclickAgent expects onResume and onPause in pairs to time each visit.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
