/*
 * Shows the app's about screen, with its version, an update check and rows that link to outside
 * apps. On creation it binds the rows and displays the version. It then starts a Umeng update
 * check, whose listener stores the response and the outcome in updateResponse and updateState.
 * onClick reads that shared state when the check-update row is tapped. Before the callback
 * arrives, the state is still 0, so a tap only shows the "latest version" text. The other rows
 * open a site, the dialer or WeChat, or try to open a QQ group link.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

/**
 * 关于
 */
public class AboutActivity extends Activity implements View.OnClickListener {
	TextView versionText;
	private RelativeLayout checkUpdateLayout;
	private RelativeLayout wechatLayout;
	private RelativeLayout websiteLayout;
	private RelativeLayout phoneLayout;
	private RelativeLayout shareLayout;
	private MyNormalActionBar actionBar;
	private String versionCode;
	TextView updateStatusText;
	UpdateResponse updateResponse;
	/**
	 * 1 means the last check found a new version and 0 means every other outcome. It starts at 0,
	 * so tapping check-update before the listener runs never opens the update dialog.
	 */
	int updateState = 0;

	private void initViews() {
		actionBar = (MyNormalActionBar) findViewById(R.id.normal_actionbar);
		actionBar.setCenterStr("关于我们");
		actionBar.setLeftRes(R.drawable.btn_click_back_selector);
		actionBar.setOnClickListener(this);
		versionText = (TextView) findViewById(R.id.about_version_text);
		checkUpdateLayout = (RelativeLayout) findViewById(R.id.about_check_update_layout);
		checkUpdateLayout.setOnClickListener(this);
		updateStatusText = (TextView) findViewById(R.id.about_update_status_text);
		websiteLayout = (RelativeLayout) findViewById(R.id.site_layout);// 进入网站
		websiteLayout.setOnClickListener(this);
		phoneLayout = (RelativeLayout) findViewById(R.id.phone_layout);
		phoneLayout.setOnClickListener(this);
		wechatLayout = (RelativeLayout) findViewById(R.id.about_wechat_layout);
		wechatLayout.setOnClickListener(this);
		shareLayout = (RelativeLayout) findViewById(R.id.share_layout);
		shareLayout.setOnClickListener(this);
		// This runs last because checkForUpdate writes versionText and its listener writes
		// updateStatusText, so both views must already be bound.
		checkForUpdate();
	}

	// 检查版本更新
	private void checkForUpdate() {
		// The integer version code is joined with "" to make a string, so code 12 is shown as
		// "Version12", with no space.
		versionCode = MyCommonUtils.getVersionCode(this) + "";
		versionText.setText("Version" + versionCode);
		UmengUpdateAgent.forceUpdate(this);
		// With auto popup off, the result reaches only the listener below, and the dialog appears
		// only when the user taps the check-update row.
		UmengUpdateAgent.setUpdateAutoPopup(false);// 不自动弹出更新窗口
		UmengUpdateAgent.setDeltaUpdate(false);// 值为false，不使用差量更新
		// The listener is registered before update(this) is called on the last line, so the result
		// of this check is delivered to it.
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			@Override
			public void onUpdateReturned(int arg0, UpdateResponse arg1) {
				updateResponse = arg1;
				// Statuses not listed here leave the text and updateState unchanged, but
				// updateResponse is still replaced.
				switch (arg0) {
				case UpdateStatus.Yes: // has update
					updateStatusText.setText("检查到新版本");
					updateState = 1;
					break;
				case UpdateStatus.No: // has no update
					updateStatusText.setText("已是最新版本");
					updateState = 0;
					break;
				case UpdateStatus.NoneWifi: // none wifi
					updateStatusText.setText("当前网络不是wifi不检查更新");
					updateState = 0;
					break;
				case UpdateStatus.Timeout: // time out
					updateStatusText.setText("检查新版本超时");
					updateState = 0;
					break;
				}
			}
		});
		UmengUpdateAgent.update(this);
	}

	// 判断是否安装微信（通过微信SDK检查）
	private boolean isWeixinInstalled() {
		IWXAPI api = WXAPIFactory.createWXAPI(this, null);
		api.registerApp("YOUR_WECHAT_APP_ID");
		// Both conditions must hold: the app must be installed and it must support the SDK API.
		if (api.isWXAppInstalled() && api.isWXAppSupportAPI()) {
			return true;
		} else {
			return false;
		}
	}

	/****************
	* 发起手Q客户端申请加群
	*
	* @param key 加群的key
	* @return 返回true表示呼起手Q成功，返回false表示呼起失败
	******************/
	public boolean joinQqGroup(String key) {
		Intent intent = new Intent();
		// The key is appended to the end of a URL that is already percent-encoded, where it
		// becomes the value of the encoded k parameter.
		intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
		try {
			startActivity(intent);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch event not taken by a child view is consumed here.
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.site_layout:
			Uri uri = Uri.parse("http://www.clinic-app.example");
			Intent it = new Intent();
			it.setAction(Intent.ACTION_VIEW);
			it.setData(uri);
			startActivity(it);
			break;
		case R.id.about_wechat_layout:
			if (isWeixinInstalled()) {
				Intent intent = new Intent();
				// The launcher activity is started directly by its component name, and
				// FLAG_ACTIVITY_NEW_TASK opens it in its own task. A fixed text is then copied to
				// the clipboard and confirmed with a longer toast.
				ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
				intent.setAction(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setComponent(cmp);
				startActivity(intent);
				Toast.makeText(this, "启动微信", Toast.LENGTH_SHORT).show();
				ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				cmb.setText("健康通");
				Toast.makeText(this, "复制到剪贴板成功", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "未在您的手机找到微信应用", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.phone_layout:
			Intent phoneIntent = new Intent();
			phoneIntent.setAction("android.intent.action.VIEW");
			// A tel: URI with a VIEW action opens the dialer with the number filled in; it does
			// not place the call.
			Uri data = Uri.parse("tel:400-000-0000");
			phoneIntent.setData(data);
			this.startActivity(phoneIntent);
			break;
		case R.id.share_layout:
			joinQqGroup("l7IdYebb-4i5wSAXA6g0XGBHyj-2oEXX");
			break;
		case R.id.left_button:
			this.finish();
			break;
		case R.id.about_check_update_layout:
			// In state 1, the response stored by the listener is shown in Umeng's dialog. In state
			// 0, the status text is only reset.
			if (updateState == 1) {
				UmengUpdateAgent.showUpdateDialog(AboutActivity.this, updateResponse);
			} else if (updateState == 0) {
				updateStatusText.setText("已是最新版本");
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Umeng analytics needs onPause and onResume paired in every activity to measure sessions.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
