/*
 * Screen for changing the password of the user whose id is kept in shared preferences. The back
 * arrow and the submit button share the one onClick handler and are told apart by view id. On
 * submit, the three inputs go through a fixed series of checks. Only when every check passes does
 * it show the progress dialog and call changePassword. That method posts the user id with the old
 * and new passwords and hands the reply to ModifyPasswordCallback.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.emoji.ContainsEmojiEditText;

public class ModifyPasswordActivity extends Activity implements
		OnClickListener {
	private MyNormalActionBar actionBar;
	private Button submitButton;
	/**
	 * The three password inputs. Their text is read only in onClick, at the moment of each tap.
	 */
	private ContainsEmojiEditText currentPasswordEdit, newPasswordEdit,
			confirmPasswordEdit;
	/**
	 * Created in initViews and shown just before the change request is sent.
	 */
	MyProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_password);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	private void initViews() {
		progressDialog = new MyProgressDialog(ModifyPasswordActivity.this);
		actionBar = (MyNormalActionBar) findViewById(R.id.customActionBar);
		actionBar.setCenterStr("修改密码");
		actionBar.setLeftRes(R.drawable.navigationbar_back);
		// The back arrow reaches onClick with the id left_button, so the bar gets this
		// activity as its listener.
		actionBar.setOnClickListener(this);
		currentPasswordEdit = (ContainsEmojiEditText) findViewById(R.id.currentPasswordEdit);
		newPasswordEdit = (ContainsEmojiEditText) findViewById(R.id.newPasswordEdit);
		confirmPasswordEdit = (ContainsEmojiEditText) findViewById(R.id.confirmPasswordEdit);
		submitButton = (Button) findViewById(R.id.submitButton);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.submitButton:
			// Checks run in a fixed order: null text for each field, then empty text, then whether
			// the two new entries match. The first failure shows its toast and breaks out of the
			// switch, so one tap produces at most one message.
			if (currentPasswordEdit.getText() == null) {
				Toast.makeText(ModifyPasswordActivity.this, "请填写当前密码",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (newPasswordEdit.getText() == null) {
				Toast.makeText(ModifyPasswordActivity.this, "请填写新的密码",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (confirmPasswordEdit.getText() == null) {
				Toast.makeText(ModifyPasswordActivity.this, "请填写确认新的密码",
						Toast.LENGTH_SHORT).show();
				break;
			}
			// Empty text is tested separately from null. Nothing is trimmed, so a field holding
			// only spaces passes both checks.
			if (currentPasswordEdit.getText().toString().equals("")) {
				Toast.makeText(ModifyPasswordActivity.this, "请填写当前密码",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (newPasswordEdit.getText().toString().equals("")) {
				Toast.makeText(ModifyPasswordActivity.this, "请填写新的密码",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (confirmPasswordEdit.getText().toString().equals("")) {
				Toast.makeText(ModifyPasswordActivity.this, "请填写确认新的密码",
						Toast.LENGTH_SHORT).show();
				break;
			}
			// String.equals is exact and case-sensitive. For example, "abc" and "abc " differ, so
			// this toast shows and no request is sent.
			if (!newPasswordEdit
					.getText()
					.toString()
					.equals(confirmPasswordEdit.getText()
							.toString())) {
				Toast.makeText(ModifyPasswordActivity.this, "两次密码输入不一致，请正确输入！",
						Toast.LENGTH_SHORT).show();
				break;
			}
			// 正确 - 发送修改密码请求
			progressDialog.initDialog();
			// Both values are read again here as strings. Locally, the current password is only
			// checked for being present.
			changePassword(currentPasswordEdit.getText()
					.toString(), newPasswordEdit.getText().toString());
			break;
		default:
			break;
		}
	}

	/**
	 * 修改密码
	 */
	private void changePassword(final String currentPassword,
			final String newPassword) {
		String resultUrl = HttpPostUtil.getInstance().getUrl(
				SendConfig.MODIFYPASSWORD);
		// The user id is read under Config.SP_USERID, with an empty string passed as the default
		// argument.
		String userId = SharedPreferencesUtil.getPrefString(
				ModifyPasswordActivity.this, Config.SP_USERID, "");
		// Keys and values are matched by position, so userId, oldPassword and newPassword must
		// stay in the same order in both arrays.
		String[] keys = HttpPostUtil.getInstance().getStrArr("userId",
				"oldPassword", "newPassword");
		String[] values = HttpPostUtil.getInstance().getStrArr(userId,
				currentPassword, newPassword);
		// The callback receives this activity and the new password.
		HttpPostUtil.getInstance().PostData(ModifyPasswordActivity.this,
				resultUrl, keys, values,
				new ModifyPasswordCallback(ModifyPasswordActivity.this, newPassword));
	}

}
