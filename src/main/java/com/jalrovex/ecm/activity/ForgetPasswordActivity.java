/*
 * Drives a password reset by phone: the user passes an on-screen image code check to request an
 * SMS code, then submits phone, SMS code and new password. initViews wires both buttons and the
 * action bar to onClick, which validates the input and calls requestVerifyCode or resetPassword.
 * Each of these posts form fields through the shared HttpPostUtil instance, with a callback built
 * around this activity. The get-code path also disables its button and schedules countDownRunnable
 * on countDownHandler, both created in initViews, so initViews must run before any click is
 * handled.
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

public class ForgetPasswordActivity extends Activity implements
		View.OnClickListener {
	private MyNormalActionBar actionBar;
	Button getCodeButton;
	private Button submitButton;
	private ContainsEmojiEditText phoneEdit, verifyCodeEdit, passwordEdit,
			imageCodeEdit;
	private ValidationCode validationCode;
	/**
	 * Created in initViews around this activity and posted with a one-second delay when an SMS
	 * code is requested.
	 */
	public Runnable countDownRunnable = null;
	Handler countDownHandler = null;
	/**
	 * Starts at 60, the same number shown in the button label set when a code is requested.
	 */
	int countDownSeconds = 60;

	MyProgressDialog progressDialog;

	private void initViews() {
		progressDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.normal_actionbar);
		actionBar.setLeftRes(R.drawable.back_img);
		actionBar.setCenterStr("找回密码");
		actionBar.setOnClickListener(this);

		getCodeButton = (Button) findViewById(R.id.forget_password_get_verify_code_btn);
		getCodeButton.setOnClickListener(this);

		submitButton = (Button) findViewById(R.id.forget_password_btn);
		submitButton.setOnClickListener(this);

		passwordEdit = (ContainsEmojiEditText) findViewById(R.id.forget_password_pwd);
		phoneEdit = (ContainsEmojiEditText) findViewById(R.id.forget_password_phone);
		verifyCodeEdit = (ContainsEmojiEditText) findViewById(R.id.forget_password_verify_code);
		imageCodeEdit = (ContainsEmojiEditText) findViewById(R.id.forget_verification_code);
		validationCode = (ValidationCode) findViewById(R.id.validation_code);

		countDownHandler = new ForgetPasswordHandler(this);
		countDownRunnable = new CountDownRunnable(this);
	}

	/**
	 * Sends a single phone_num field; keys and values are parallel arrays, so their order must
	 * match.
	 */
	private void requestVerifyCode(String phone) {
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.RESETPASSWORDGETVERIFYCODE);
		String[] keys = HttpPostUtil.getInstance().getStrArr("phone_num");
		String[] values = HttpPostUtil.getInstance().getStrArr(phone);
		HttpPostUtil.getInstance().PostData(this, url, keys, values,
				new SendCodeCallback(this));
	}

	/**
	 * Both arrays list the same three fields in the same order: phone_num, verify_code, password.
	 */
	private void resetPassword(String phone, String code, String pwd) {
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.RESETPASSWORD);
		String[] keys = HttpPostUtil.getInstance().getStrArr("phone_num",
				"verify_code", "password");
		String[] values = HttpPostUtil.getInstance().getStrArr(phone, code, pwd);
		HttpPostUtil.getInstance().PostData(this, url, keys, values,
				new ResetPasswordCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forget_password_btn:

			// The null checks run before the empty-string checks below because those call toString
			// on getText, which would throw on null.
			if (phoneEdit.getText() == null) {
				Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
				return;
			}

			if (verifyCodeEdit.getText() == null) {
				Toast.makeText(this, "请填写验证码", Toast.LENGTH_SHORT).show();
				return;
			}

			if (passwordEdit.getText() == null) {
				Toast.makeText(this, "请填写密码", Toast.LENGTH_SHORT).show();
				return;
			}

			if (phoneEdit.getText().toString().equals("")) {
				Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
				return;
			}

			if (verifyCodeEdit.getText().toString().equals("")) {
				Toast.makeText(this, "请填写验证码", Toast.LENGTH_SHORT).show();
				return;
			}

			if (passwordEdit.getText().toString().equals("")) {
				Toast.makeText(this, "请填写密码", Toast.LENGTH_SHORT).show();
				return;
			}

			// The dialog is shown before the request; nothing in this class closes it afterwards.
			progressDialog.initDialog();

			resetPassword(phoneEdit.getText().toString(), verifyCodeEdit
					.getText().toString(), passwordEdit.getText().toString());

			break;

		case R.id.left_button:
			finish();
			break;

		// 获取验证码
		case R.id.forget_password_get_verify_code_btn:

			// 判断手机号是否为空
			if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
				Toast.makeText(this, "电话不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			// 判断图形验证码是否为空
			if (TextUtils.isEmpty(imageCodeEdit.getText().toString())) {
				Toast.makeText(this, "图形验证码不能为空", Toast.LENGTH_SHORT).show();
				return;
			}

			// A correct image code disables the button, sets its label to 60 seconds and starts
			// the countdown before the request goes out. A wrong one shows a toast and asks
			// validationCode for a new code, leaving the button usable.
			if (validationCode.isCodeCorrect(imageCodeEdit.getText().toString())) {// 文本验证正确
				getCodeButton.setClickable(false);
				getCodeButton.setText("获取中(60)");
				countDownHandler.postDelayed(countDownRunnable, 1000);
				progressDialog.initDialog();
				requestVerifyCode(phoneEdit.getText().toString());

			} else {
				Toast.makeText(this, "图形验证码输入错误，请重新输入", Toast.LENGTH_SHORT)
						.show();
				validationCode.refreshCode();
			}

			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_forget_password);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}
}
