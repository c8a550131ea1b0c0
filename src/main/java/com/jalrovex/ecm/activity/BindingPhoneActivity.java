/*
 * Verifies a phone number by SMS code and then registers the account, using profile fields handed
 * over in the launching intent. Tapping get-code saves the number, disables the button, starts a
 * countdown through handler and countDownRb, and asks the server to send a code. Submit branches
 * on the type extra: "0" registers with username and password, and "1" registers against the id
 * stored under SP_JWUSERID. Results come back through callback objects built with this activity.
 * loadAndFinish is not involved there; loginAndFinish starts a chat login while loginAttempts is
 * below 4 and otherwise sends the user back to the login screen.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.emoji.ContainsEmojiEditText;
import com.umeng.analytics.MobclickAgent;

/**
 * 绑定电话，激活用户
 *
 */
public class BindingPhoneActivity extends Activity implements View.OnClickListener{
	private MyNormalActionBar actionBar;
	private ContainsEmojiEditText phoneEdit,codeEdit;
	Button getCodeButton;
	private Button submitButton;
	MyProgressDialog progressDialog;
	String username="",password="";
	private String name="",sex="",age="",type="";
	private String phone;
	//倒计时
	public Runnable countDownRb = null;
	/**
	 * 5*60 gives 300 seconds, the same number first written on the button when get-code is
	 * clicked.
	 */
	int countDownSeconds = 5*60;
	Handler handler=null;
	/**
	 * Read and reset in loginAndFinish; this class never increments it.
	 */
	int loginAttempts=0; //登录次数
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_phone);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}
	
	private void initViews() {
		actionBar=(MyNormalActionBar) findViewById(R.id.actionBar);
		actionBar.setLeftRes(R.drawable.arrow_left);
		actionBar.setCenterStr("绑定手机号");
		actionBar.setOnClickListener(this);
		username=getIntent().getStringExtra("username");
		password=getIntent().getStringExtra("password");
		name=getIntent().getStringExtra("name");
		sex=getIntent().getStringExtra("sex");
		age=getIntent().getStringExtra("age");
		type=getIntent().getStringExtra("type");
		phoneEdit=(ContainsEmojiEditText) findViewById(R.id.phoneEdit);
		codeEdit=(ContainsEmojiEditText) findViewById(R.id.codeEdit);
		getCodeButton=(Button) findViewById(R.id.getCodeButton);
		submitButton=(Button) findViewById(R.id.submitButton);
		getCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		progressDialog=new MyProgressDialog(this);
		handler=new BindingPhoneHandler(BindingPhoneActivity.this);
		countDownRb=new BindingPhoneCountdownTask(BindingPhoneActivity.this);
	}
	
	private void sendVerifyCode(String phone) {
		String sonUrl = SendConfig.INSERTVERIFYCODE;
		String url = HttpPostUtil.getInstance().getUrl(sonUrl);
		// getStrArr builds the parallel key and value arrays, and position 0 of each forms the
		// single phone_num parameter.
		String[] keyArr = HttpPostUtil.getInstance().getStrArr("phone_num");
		String[] valueArr = HttpPostUtil.getInstance().getStrArr(phone);
		HttpPostUtil.getInstance().PostData(BindingPhoneActivity.this, url,
				keyArr, valueArr, new BindingPhoneSmsCallback(BindingPhoneActivity.this));
	}
	
	private void registerFromJw(String code,String jw_userid) {
		String sonUrl=SendConfig.REGISTERUSERFROMJW;
		String url=HttpPostUtil.getInstance().getUrl(sonUrl);
		// The key list and the value list must stay in the same order, because each key is paired
		// with the value at its index.
		String[] keyArr=HttpPostUtil.getInstance().getStrArr("verifycode","age","name","phoneNum","sex","user_info_id");
		String[] valueArr=HttpPostUtil.getInstance().getStrArr(code,age,name,phone,sex,jw_userid);
		HttpPostUtil.getInstance().PostData(BindingPhoneActivity.this, url, keyArr, valueArr, new RegisterSuccessCallback(BindingPhoneActivity.this));
	}
	
	/**
	 * Below 4 attempts it logs into the chat service with the credentials stored under
	 * SP_HX_USERNAME and SP_HX_PASSWORD, and hands the outcome to BindingPhoneEmCallback. From 4
	 * on it resets the counter, finishes the registration and login screens and opens a fresh
	 * LoginActivity, so the user must sign in by hand.
	 */
	final void loginAndFinish(){
		if(loginAttempts<4){
			String hxUsername=SharedPreferencesUtil.getPrefString(BindingPhoneActivity.this, Config.SP_HX_USERNAME, "");
			String hxPassword=SharedPreferencesUtil.getPrefString(BindingPhoneActivity.this, Config.SP_HX_PASSWORD, "");
			EMChatManager.getInstance().login(hxUsername,hxPassword , new BindingPhoneEmCallback(BindingPhoneActivity.this));
		}else{
			loginAttempts=0;
			// Dereferenced without a null check, unlike the two screens below, so
			// CompleteUserInfoActivity.thisActivity must be set whenever this branch runs.
			CompleteUserInfoActivity.thisActivity.finish();
			if (RegisterActivity.thisActivity != null) {
				RegisterActivity.thisActivity.finish();
			}
			if (LoginActivity.thisActivity != null) {
				LoginActivity.thisActivity.finish();
			}
			MyCommonUtils.createIntent(this, LoginActivity.class, true);
			Toast.makeText(BindingPhoneActivity.this, "注册成功，请重新登陆", Toast.LENGTH_SHORT).show();
		}
	}
	
	private void registerUser(String verifycode) {
		String sonUrl=SendConfig.REGISTERUSER;
		String url=HttpPostUtil.getInstance().getUrl(sonUrl);
		String[] keyArr=HttpPostUtil.getInstance().getStrArr("verifycode","age","name","password","phoneNum","sex","username");
		String[] valueArr=HttpPostUtil.getInstance().getStrArr(verifycode,age,name,password,phone,sex,username);
		HttpPostUtil.getInstance().PostData(this, url, keyArr, valueArr, new BindingPhoneRegisterCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.getCodeButton:
			if(!TextUtils.isEmpty(phoneEdit.getText().toString())){
				// The number is captured here, and both registration requests send this field
				// rather than the edit box's text at submit time. Submitting before ever
				// requesting a code sends a null phone.
				phone=phoneEdit.getText().toString();
				// Disabled so that a second code request cannot start another countdown; nothing
				// in this class re-enables it.
				getCodeButton.setClickable(false);
				getCodeButton.setText("获取中(300)");
				// The first countdown tick comes one second after the click.
				handler.postDelayed(countDownRb, 1000);
				sendVerifyCode(phone);
			}else{
				Toast.makeText(BindingPhoneActivity.this, "电话不能为空", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.submitButton://激活及提交资料
			if(!TextUtils.isEmpty(codeEdit.getText().toString())){
				progressDialog.initDialog();
				// type comes from the launching intent and must be present. For any other value,
				// or for type "1" with no stored id, the progress dialog opens but no request is
				// sent.
				if(type.equals("0")){
					registerUser(codeEdit.getText().toString());
				}else if(type.equals("1")){
					String jw_userid=SharedPreferencesUtil.getPrefString(this, Config.SP_JWUSERID, "");
					if(!"".equals(jw_userid)){
						registerFromJw(codeEdit.getText().toString(), jw_userid);
					}
				}
			}else{
				Toast.makeText(BindingPhoneActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// MobclickAgent.onResume and onPause are paired, so the analytics session covers only the
		// time this screen is in front.
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
