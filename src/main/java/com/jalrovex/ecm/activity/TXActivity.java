/*
 * Withdrawal form that collects an Alipay account and a real name. It checks both fields are
 * non-empty, then posts them with the user id saved in shared preferences. TXCallback receives the
 * reply, and showSuccess swaps the form for a success message.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.utils.ToastUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.emoji.ContainsEmojiEditText;

public class TXActivity extends Activity implements View.OnClickListener {
	MyProgressDialog progressDialog;
	private MyNormalActionBar actionBar;
	private TextView successText;
	private Button submitButton;
	private ContainsEmojiEditText accountEdit,nameEdit;

	private void initView() {
		
		progressDialog = new MyProgressDialog(TXActivity.this);
		actionBar = (MyNormalActionBar) findViewById(R.id.actionbar);
		actionBar.setCenterStr("提现");
		actionBar.setLeftRes(R.drawable.back);
		actionBar.setOnClickListener(this);
		
		accountEdit = (ContainsEmojiEditText) findViewById(R.id.account);
		nameEdit = (ContainsEmojiEditText) findViewById(R.id.username);
		submitButton = (Button) findViewById(R.id.submit_tx);
		submitButton.setOnClickListener(this);
		// The success text is only looked up here; showSuccess makes it visible.
		successText = (TextView) findViewById(R.id.success);;
		
	}

	/* 提交 */
	
	private void submitWithdraw(String zfbaccount,String username){
		progressDialog.initDialog();
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.SUBMITTX);
		String userId = SharedPreferencesUtil.getPrefString(this,
				Config.SP_USERID, "");
		String[] strArr = new String[]{"userId","zfbaccount","username"};
		String[] strArr2 = new String[]{userId,zfbaccount,username};
		HttpPostUtil.getInstance().PostData(this, url, strArr, strArr2, new TXCallback(this));
	}
	
	/**
	 * Package-private and final. It hides both inputs and the button so the same form cannot be
	 * submitted again from this view.
	 */
	final void showSuccess() {
		successText.setVisibility(View.VISIBLE);
		nameEdit.setVisibility(View.GONE);
		accountEdit.setVisibility(View.GONE);
		submitButton.setVisibility(View.GONE);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.submit_tx:
			// The account is checked before the name. Only an exactly empty string is rejected, so
			// input of only spaces gets through.
			if(accountEdit.getText().toString().equals("")){
				ToastUtil.getShortToastByString(TXActivity.this, "请输入支付宝账号");
			}else if(nameEdit.getText().toString().equals("")){
				ToastUtil.getShortToastByString(TXActivity.this, "请输入真实姓名");
			}else{
			submitWithdraw(accountEdit.getText().toString(), nameEdit.getText()
					.toString());
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the layout before initView runs its view lookups.
		setContentView(R.layout.activity_withdraw);
		MyActivityUtils.getInstance().addActivity(this);
		initView();
	}

}
