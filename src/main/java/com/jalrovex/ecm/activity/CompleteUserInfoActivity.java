/*
 * Collects a new user's nickname, sex and age after sign-up and then finishes registration in one
 * of two ways, chosen by the "type" intent extra. Type "0" posts the profile and the password and
 * phone number passed in at launch to the register endpoint. Any other type forwards the profile
 * to BindingPhoneActivity. loginOrFinish tries a chat login with stored credentials while
 * loginRetryCount is under 4; otherwise it closes this, the register and the login screens,
 * reopens LoginActivity and asks the user to log in again. Static thisActivity fields let screens
 * finish one another.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.emoji.ContainsEmojiEditText;
import com.jalrovex.ecm.view.wheelageview.WheelAgeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles both the title bar's back button and the complete button through one onClick switch on
 * view id.
 */
public class CompleteUserInfoActivity extends Activity implements View.OnClickListener{
	private MyNormalActionBar titleBar;
	
	private WheelAgeView ageWheel;
	
	private ContainsEmojiEditText nameEdit;
	private RadioButton maleRadio;
	private RadioButton femaleRadio;
	private Button nextButton;
	private List<String> ageList = new ArrayList<String>();
	/**
	 * Holds the bare number with the age suffix stripped, as sent to the server or forwarded.
	 */
	String age = "";
	String sex = "";
	String password = "";
	String phoneNum = "";
	private String registerType = "";//0直接注册 其他需绑定手机
	/**
	 * Only read and reset here, so the retry limit in loginOrFinish works only if code elsewhere
	 * increments it.
	 */
	int loginRetryCount = 0;
	
	/**
	 * Static so loginOrFinish and other screens can finish this instance; it is overwritten by
	 * each new instance.
	 */
	public static Activity thisActivity;
	
	MyProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complete_userinfo);
		MyActivityUtils.getInstance().addActivity(this);
		thisActivity = this;
		initView();
	}
	
	private void initView(){
		progressDialog = new MyProgressDialog(this);
		titleBar = (MyNormalActionBar)findViewById(R.id.complete_userinfo_actionbar);
		titleBar.setLeftRes(R.drawable.back);
		titleBar.setCenterStr("完善信息");
		titleBar.setOnClickListener(this);
		password = getIntent().getStringExtra("password");
		// phoneNum is only used by direct registration and is not forwarded to
		// BindingPhoneActivity.
		phoneNum = getIntent().getStringExtra("phoneNum");
		registerType = getIntent().getStringExtra("type");
		nextButton = (Button)findViewById(R.id.complete_btn);
		nextButton.setOnClickListener(this);
		maleRadio = (RadioButton)findViewById(R.id.male_radio);
		femaleRadio = (RadioButton)findViewById(R.id.female_radio);
		nameEdit = (ContainsEmojiEditText)findViewById(R.id.name_edittext);
		// Sex defaults to the male value so the sex check on submit passes even if no radio button
		// is touched.
		sex = "男";
		femaleRadio.setOnCheckedChangeListener(new FemaleCheckListener(this));
		maleRadio.setOnCheckedChangeListener(new MaleCheckListener(this));
		
		ageWheel = (WheelAgeView)findViewById(R.id.wheelView);
		ageList = new ArrayList<String>();
		// Builds 50 entries for ages 22 to 71.
		for(int i=0;i<50;i++){
			ageList.add((i + 22)+"岁");
		}
		// Pre-selects the middle entry: index 50/2 = 25 gives age 47, so age is set before the
		// wheel is moved.
		age = ageList.get(ageList.size()/2).replaceAll("岁", "");
		ageWheel.setItems(ageList);
		ageWheel.setSeletion(ageList.size()/2);
		ageWheel.setOffset(1);
		ageWheel.setOnWheelViewListener(new AgeWheelListener(this));
		
	}
	
	private void registerUser(){
		
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.REGISTERUSER);
		// Keys and values are paired by position, so both arrays must keep the same order.
		String[] keys = HttpPostUtil.getInstance().getStrArr("age","name","password",
				"phoneNum","sex");
		String[] values = HttpPostUtil.getInstance().getStrArr(age,nameEdit.getText().toString(),password,
				phoneNum,sex);
		HttpPostUtil.getInstance().PostData(this, url, keys, values, new RegisterCallback(this));
	}
	
	
	
	final void loginOrFinish(){
		// Attempts 0 through 3 log in; the fifth call falls through to the else branch.
		if(loginRetryCount<4){
			String hxUserName = SharedPreferencesUtil.getPrefString(CompleteUserInfoActivity.this, Config.SP_HX_USERNAME, "");
			String hxPassWord = SharedPreferencesUtil.getPrefString(CompleteUserInfoActivity.this, Config.SP_HX_PASSWORD, "");
			EMChatManager.getInstance().login(hxUserName, hxPassWord, new UserInfoSaveCallback(CompleteUserInfoActivity.this));
		}else {
			// Resets the counter so a later sequence starts again from zero.
			loginRetryCount = 0;
			thisActivity.finish();
			if(RegisterActivity.thisActivity != null)
				RegisterActivity.thisActivity.finish();
			if(LoginActivity.thisActivity !=null)
				LoginActivity.thisActivity.finish();
			// Closes the dialog opened before registerUser, since this path leaves the screen.
			if(progressDialog != null)
				progressDialog.closeDialog();
			MyCommonUtils.createIntent(CompleteUserInfoActivity.this, LoginActivity.class, true);
			Toast.makeText(CompleteUserInfoActivity.this, "注册成功，请重新登陆", Toast.LENGTH_SHORT).show();
		}
	}
	
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.left_button:
				finish();
				break;
			case R.id.complete_btn:
				// Checks run in order age, sex, nickname, and only the first failure is shown.
				if(age.equals("")){
					Toast.makeText(CompleteUserInfoActivity.this, "请选择年龄", Toast.LENGTH_SHORT).show();
				}else if(sex.equals("")){
					Toast.makeText(CompleteUserInfoActivity.this, "请选择性别", Toast.LENGTH_SHORT).show();
				}else if(nameEdit.getText().toString().equals("")){
					Toast.makeText(CompleteUserInfoActivity.this, "请填写昵称", Toast.LENGTH_SHORT).show();
				}else {
					// Only type "0" shows the progress dialog and registers directly.
					if(registerType.equals("0")){
						progressDialog.initDialog();
						registerUser();
					}else {
						Intent intent = new Intent();
						intent.setClass(CompleteUserInfoActivity.this, BindingPhoneActivity.class);
						intent.putExtra("password", password);
						intent.putExtra("name", nameEdit.getText().toString());
						intent.putExtra("sex", sex);
						intent.putExtra("age", age);
						intent.putExtra("type", registerType);
						startActivity(intent);
					}
				}
				break;
		}
		
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume in onResume so analytics sessions for this screen stay
		// balanced.
		MobclickAgent.onPause(this);
	}
	
	
	
	@Override
	protected void onResume() {
		super.onResume();   
		MobclickAgent.onResume(this);
	}

}
