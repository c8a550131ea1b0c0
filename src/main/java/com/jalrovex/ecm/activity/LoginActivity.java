/*
 * Signs a user in, either with account and password or through WeChat via ShareSDK. Both paths end
 * in server requests whose callback classes are expected to call saveUserInfo. That method stores
 * the returned profile in SharedPreferences, binds a JPush alias, starts the POI timer service and
 * then logs in to the Easemob chat server through loginHuanxin. The ShareSDK callbacks do not act
 * directly: they post numbered messages through UIHandler, and handleMessage either shows a toast
 * or, for message 2, starts the third-party server login. Registration, password recovery and
 * other login methods each open their own activity.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.easemob.chat.EMChatManager;
import com.mob.tools.utils.UIHandler;
import com.jalrovex.ecm.application.MyApplication;
import com.jalrovex.ecm.bean.UserBaseBean;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.db.AskRecordStore;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.http.UserRequests;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.ServiceUtil;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.emoji.ContainsEmojiEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class LoginActivity extends Activity implements View.OnClickListener,
		PlatformActionListener, Handler.Callback {

	/**
	 * 环信登录重试次数 *
	 */
	int retryCount = 0;

    /**
     * Static handle to the most recently created LoginActivity, set in onCreate. saveUserInfo
     * finishes it together with the current instance.
     */
    public static Activity thisActivity;

	/**
	 * UI相关 *
	 */
	private MyNormalActionBar actionBar;
	private ImageView backIcon;
	// 用户名/密码
	private ContainsEmojiEditText accountInput;
	private ContainsEmojiEditText passwordInput;
	// 第三方登陆
	private ImageView otherLoginIcon;
	// 微信登陆
	private ImageView wechatIcon;
	// qq登陆
	private ImageView qqIcon;
	// 手机登陆
	private Button loginButton;
	// 免费注册
	private TextView registerText;
	// 右上角忘记密码
	private TextView forgetPasswordText;

	private void initView() {
		actionBar = (MyNormalActionBar) this
				.findViewById(R.id.normal_action_bar);
		actionBar.setCenterStr("登录");

		progressDialog = new MyProgressDialog(this);

		accountInput = (ContainsEmojiEditText) this
				.findViewById(R.id.edittext_account);
		passwordInput = (ContainsEmojiEditText) this
				.findViewById(R.id.edittext_password);
		otherLoginIcon = (ImageView) this.findViewById(R.id.icon_other_login);
		wechatIcon = (ImageView) this.findViewById(R.id.icon_wechat);
		qqIcon = (ImageView) this.findViewById(R.id.icon_qq);
		loginButton = (Button) this.findViewById(R.id.login_button);
		registerText = (TextView) this.findViewById(R.id.register_text);
		backIcon = (ImageView) this.findViewById(R.id.icon_back);

		loginButton.setOnClickListener(this);
		registerText.setOnClickListener(this);
		otherLoginIcon.setOnClickListener(this);
		wechatIcon.setOnClickListener(this);
		qqIcon.setOnClickListener(this);
		backIcon.setOnClickListener(this);
		forgetPasswordText = (TextView) this.findViewById(R.id.forget_password_text);
		forgetPasswordText.setOnClickListener(this);
	}

	/**
	 * If the platform is already authorized and has a stored user id, it skips the user-info
	 * request and goes straight to sendAuthMessage. Otherwise it registers this class as listener
	 * and calls showUser, whose result arrives in onComplete, onCancel or onError.
	 */
	private void loginWithPlatform(Platform platform) {
		if (platform.isValid()) {
			String userId = platform.getDb().getUserId();
			String userName = platform.getDb().getUserName();
			if (!TextUtils.isEmpty(userId)) {
				UIHandler.sendEmptyMessage(1, this);
				sendAuthMessage(userName, userId, null);
				return;
			}
		}

		platform.setPlatformActionListener(this);
		// true不使用SSO授权，false使用SSO授权
		platform.SSOSetting(false);
		//获取用户用户名、昵称、头像、性别等信息
		platform.showUser(null);
	}

	// 授权成功的回调方法
	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		// Message 5 only shows the success toast. The actual login is started by the message 2
		// that sendAuthMessage posts next.
		UIHandler.sendEmptyMessage(5, this);
		String userName = platform.getDb().getUserName();
		String userId = platform.getDb().getUserId();
		sendAuthMessage(userName, userId, res);
		System.out.println(res);
		System.out.println("------User Name ---------"
				+ platform.getDb().getUserName());
		System.out.println("------User ID ---------"
				+ platform.getDb().getUserId());
	}

	private void sendAuthMessage(String userName, String userId,
			HashMap<String, Object> res) {
		// Packs the id and name as "userId,userName" into message 2, and handleMessage splits them
		// back apart. For example, "o123,Tom" becomes openid "o123" and name "Tom". A null name
		// arrives as the text "null". The res map is not used.
		Message msg = new Message();
		msg.what = 2;
		msg.obj = userId + "," + userName;
		UIHandler.sendMessage(msg, this);
	}

	MyProgressDialog progressDialog;

	// 第三方登录入口方法
	private void loginThirdParty(String url, String openid, String name) {
		// Posts openid and name as form fields to url. The response is handled by
		// LoginUserCallback.
		String[] keys = HttpPostUtil.getInstance().getStrArr("openid", "name");
		String[] params = HttpPostUtil.getInstance().getStrArr(openid, name);
		HttpPostUtil.getInstance().PostData(this, url, keys, params,
				new LoginUserCallback(this));
	}

	// 取消授权的回调方法
	@Override
	public void onCancel(Platform platform, int action) {
		// Only a cancelled showUser request (ACTION_USER_INFOR) produces a toast. Cancels of other
		// actions are ignored.
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(3, this);
		}
	}

	// 授权失败的回调方法
	@Override
	public void onError(Platform platform, int action, Throwable t) {
		// Only a failed user-info request produces a toast, but the stack trace is printed for
		// every action.
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(4, this);
		}
		t.printStackTrace();
	}

	// 按钮点击响应方法
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.icon_other_login:
			MyCommonUtils.createIntent(this, OtherLoginActivity.class, false);
			break;
		case R.id.icon_wechat:
			Platform wechat = new Wechat(this);
			loginWithPlatform(wechat);
			break;
		case R.id.login_button:
			// Only the exactly empty string is rejected, so whitespace-only input is sent as is.
			// The progress dialog is opened before the request, and LoginStateCallback receives
			// the result.
			String account = this.accountInput.getText().toString();
			String password = this.passwordInput.getText().toString();
			if (account.equals("")) {
				Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
				break;
			}
			if (password.equals("")) {
				Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
				break;
			}
			progressDialog.initDialog();
			UserRequests.loadUserInfo(this, null, account, password,
					new LoginStateCallback(this));
			break;
		case R.id.register_text:
			MyCommonUtils.createIntent(this, RegisterActivity.class, false);
			break;
            //忘记密码
		case R.id.forget_password_text:
			MyCommonUtils.createIntent(this, ForgetPasswordActivity.class, false);
			break;
		case R.id.icon_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 2: {
			// 第三方登陆
			String url = SendConfig.HEAD_URL + SendConfig.WXREGISTER;
			// The split limit of -1 keeps trailing empty fields. "o123," therefore yields an empty
			// name at index 1 instead of a missing element.
			progressDialog.initDialog();
			// 第三方登录的入口方法
			loginThirdParty(url, msg.obj.toString().split(",", -1)[0], msg.obj
					.toString().split(",", -1)[1]);
		}
			break;
		case 3: {
			// 取消授权
			Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT)
					.show();
			System.out.println("-------MSG_AUTH_CANCEL--------");
		}
			break;
		case 4: {
			// 授权失败
			Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT)
					.show();
			System.out.println("-------MSG_AUTH_ERROR--------");
		}
			break;
		case 5: {
			// 授权成功后的回调
			Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT)
					.show();
			System.out.println("--------MSG_AUTH_COMPLETE-------");
		}
			break;
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ShareSDK is initialized before the layout and click handlers exist, so the SDK is ready
		// before any Wechat platform is created in onClick.
		ShareSDK.initSDK(this);
		this.setContentView(R.layout.login_layout);
		MyActivityUtils.getInstance().addActivity(this);
        thisActivity = this;
		initView();
	}

	AskRecordStore dbHelper;
	/**
	 * Logs in to EMChatManager with the chat credentials that saveUserInfo stored, while
	 * retryCount is below 4. Empty strings are sent if those preferences were never written. At 4
	 * or more it resets the count to 0, closes the dialog and shows a retry toast. The count is
	 * not incremented here.
	 */
	final void loginHuanxin() {
		if (retryCount < 4) {
			String USERNAME = SharedPreferencesUtil.getPrefString(this,
					Config.SP_HX_USERNAME, "");
			String PASSWORD = SharedPreferencesUtil.getPrefString(this,
					Config.SP_HX_PASSWORD, "");
			EMChatManager.getInstance().login(USERNAME, PASSWORD,
					new LoginEmCallback(this));
		} else {
			retryCount = 0;
			progressDialog.closeDialog();
			Toast.makeText(this, "请求失败，请重试！", Toast.LENGTH_SHORT).show();
		}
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

	/**
	 * Requests messages only when SP_USERID is non-empty. It sends the chat username, the record
	 * info read from AskRecordStore and the user id, and LoginMessageLocationCallback handles the
	 * reply. dbHelper is replaced with a new store on every call.
	 */
	final void syncUserData() {
		dbHelper = new AskRecordStore(this);
		String messageInfo = dbHelper.getMessageInfo();
		String userId = SharedPreferencesUtil.getPrefString(this,
				Config.SP_USERID, "");
		String userName = SharedPreferencesUtil.getPrefString(this,
				Config.SP_HX_USERNAME, "");
		if (userId != null && !userId.equals("")) {
			UserRequests.getMessages(this, userName, messageInfo, userId,
					new LoginMessageLocationCallback(this));
		}
	}

	/**
	 * SP_JWUSERID and the token are always saved. The full profile is saved only when both the
	 * chat id and the chat password are non-empty. Those credentials must be written before
	 * loginHuanxin reads them, and SP_USERID must be written before setAlias reads it back.
	 */
	void saveUserInfo(UserBaseBean bean) {
		String userId = bean.getUser_info_id();
		String token = bean.getToken();

		SharedPreferencesUtil.setPrefString(this, Config.SP_JWUSERID, userId);
		MyApplication.token = token;

		if (bean.getHx_id() != null && !bean.getHx_id().equals("")
				&& bean.getHx_password() != null
				&& !bean.getHx_password().equals("")) {
			SharedPreferencesUtil.setPrefString(this, Config.SP_USERSID,
					bean.getSid() + "");
			SharedPreferencesUtil.setPrefString(this, Config.SP_USERID,
					bean.getUser_info_id());
			SharedPreferencesUtil.setPrefString(this, Config.SP_PASSWORD, "");
			SharedPreferencesUtil.setPrefString(this, Config.SP_NICKNAME,
					bean.getNickname());
			SharedPreferencesUtil.setPrefString(this, Config.SP_HX_USERNAME,
					bean.getHx_id());
			SharedPreferencesUtil.setPrefString(this, Config.SP_HX_PASSWORD,
					bean.getHx_password());
			SharedPreferencesUtil.setPrefString(this, Config.SP_PHONE,
					bean.getPhone_num());
			MyApplication.token = bean.getToken();
			SharedPreferencesUtil.setPrefString(this, Config.SP_PLATFORM,
					bean.getPlatform() + "");

			// 推送平台绑定
			JPushInterface.setAlias(this, SharedPreferencesUtil.getPrefString(
					this, Config.SP_USERID, ""), new LoginTagAliasCallback(
					this));

			// 定位数据发送
			ServiceUtil.invokeTimerPOIService(this);

			loginHuanxin();
		} else {
			// Without chat credentials the user is sent to CompleteUserInfoActivity with type "1"
			// and empty username and password. Both this instance and thisActivity are finished,
			// and the dialog is closed.
			Intent intent = new Intent();
			intent.setClass(this, CompleteUserInfoActivity.class);
			intent.putExtra("username", "");
			intent.putExtra("password", "");
			intent.putExtra("type", "1");
			startActivity(intent);
			this.finish();
            // thisActivity may be a newer LoginActivity than this one, so both are finished.
            thisActivity.finish();
			progressDialog.closeDialog();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
