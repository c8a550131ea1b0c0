/*
 * Handles phone registration in two steps: requesting an SMS verification code, guarded by an
 * on-screen image code, and then checking the code the user types. initViews wires the widgets and
 * creates the handler and runnable behind the code button's countdown. onClick starts that
 * countdown and the SMS request together, then later sends phone and code to the checking
 * endpoint. Server replies go to callback objects bound to this activity.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.ValidationCode;
import com.jalrovex.ecm.view.emoji.ContainsEmojiEditText;
import com.umeng.analytics.MobclickAgent;

public class RegisterActivity extends Activity implements View.OnClickListener {

	/**
	 * Static reference to the running instance, set in onCreate, so other classes can reach it.
	 */
	public static Activity thisActivity;
	private MyNormalActionBar actionBar;
	private ValidationCode validationCodeView;
	ContainsEmojiEditText phoneEdit, passwordEdit;
	private ContainsEmojiEditText verifyCodeEdit, imageCodeEdit;
	MyProgressDialog progressDialog;
	private Button registerButton;
	Button getCodeButton;
	/**
	 * Created in initViews and first posted one second after a code request; countDown starts at
	 * 60, matching the "(60)" shown on the button.
	 */
	public Runnable countDownRb = null;
	int countDown = 60;
	Handler countDownHandler = null;
	/**
	 * Captured when the code is requested, so later edits to the phone field do not change the
	 * number already sent.
	 */
	private String phoneNumber = "";// user phone

	private void initViews() {
		progressDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.normal_actionbar);
		actionBar.setLeftRes(R.drawable.go_arrow_back);
		actionBar.setCenterStr("\u6ce8\u518c\u8d26\u53f7");
		actionBar.setOnClickListener(this);
		passwordEdit = (ContainsEmojiEditText) findViewById(R.id.register_password_edit);
		phoneEdit = (ContainsEmojiEditText) findViewById(R.id.register_phone_edit);
		verifyCodeEdit = (ContainsEmojiEditText) findViewById(R.id.register_authcode_edit);
		getCodeButton = (Button) findViewById(R.id.register_getcode_btn);
		getCodeButton.setOnClickListener(this);
		registerButton = (Button) findViewById(R.id.register_btn);
		registerButton.setOnClickListener(this);
		imageCodeEdit = (ContainsEmojiEditText) findViewById(R.id.register_image_code_edit);
		validationCodeView = (ValidationCode) findViewById(R.id.register_image_code_text);
		countDownHandler = new RegisterActivityHandler(RegisterActivity.this);
		countDownRb = new RegisterCountdownTask(RegisterActivity.this);
	}

	/** application server to send verification code to the designated mobile phones*/
	private void requestVerifyCode(String phoneNumber) {
		// Sends the number under the key "phone_num".
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.INSERTVERIFYCODE);
		String[] key = HttpPostUtil.getInstance().getStrArr("phone_num");
		String[] value = HttpPostUtil.getInstance().getStrArr(phoneNumber);
		HttpPostUtil.getInstance().PostData(this, url, key, value,
				new RegisterSmsCallback(this));
	}

	/** request to see if a verification code was correct*/
	private void checkVerifyCode(String phone, String verifyCode) {
		// This endpoint uses the keys "phoneNum" and "verifycode", spelled differently from the
		// request endpoint.
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.JUDGEVERIFYCODE);
		String[] key = HttpPostUtil.getInstance().getStrArr("phoneNum", "verifycode");
		String[] value = HttpPostUtil.getInstance().getStrArr(phone, verifyCode);
		HttpPostUtil.getInstance().PostData(this, url, key, value,
				new RegisterNextStepCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_getcode_btn:// request to send verification codes
			// Checks run in order: phone not empty, image code not empty, image code correct; each
			// failure shows its own toast, and a wrong code also draws a new image.
			if (!TextUtils.isEmpty(phoneEdit.getText().toString())) {
				if (!TextUtils.isEmpty(imageCodeEdit.getText().toString())) {
					if (validationCodeView.isCodeCorrect(imageCodeEdit.getText()
							.toString())) {
						phoneNumber = phoneEdit.getText().toString();
						// The button is disabled before the request so further taps cannot send
						// another SMS while the countdown runs.
						getCodeButton.setClickable(false);
						getCodeButton.setText("\u83b7\u53d6\u4e2d(60)");
						countDownHandler.postDelayed(countDownRb, 1000);
						progressDialog.initDialog();
						requestVerifyCode(phoneNumber);
					} else {
						Toast.makeText(this, "\u56fe\u5f62\u9a8c\u8bc1\u7801\u8f93\u5165\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165", Toast.LENGTH_SHORT)
								.show();
						validationCodeView.refreshCode();
					}
				} else {
					Toast.makeText(this, "\u56fe\u5f62\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "\u7535\u8bdd\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.left_button:
			RegisterActivity.this.finish();
			break;
		case R.id.register_btn:// register button
			// The password is only checked for being non-empty here, and checkVerifyCode sends
			// just the phone and code. The phone is read again from the field rather than taken
			// from phoneNumber.
			if (verifyCodeEdit.getText().toString().equals("")) {
				Toast.makeText(this, "\u8bf7\u586b\u5199\u9a8c\u8bc1\u7801", Toast.LENGTH_SHORT).show();
			} else if (passwordEdit.getText().toString().equals("")) {
				Toast.makeText(this, "\u8bf7\u586b\u5199\u5bc6\u7801", Toast.LENGTH_SHORT).show();
			} else {
				checkVerifyCode(phoneEdit.getText().toString(), verifyCodeEdit
						.getText().toString());
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		MyActivityUtils.getInstance().addActivity(this);
		thisActivity = this;
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
