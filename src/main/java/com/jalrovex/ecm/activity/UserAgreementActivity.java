/*
 * Shows one agreement or explanation text chosen by the integer flag extra, with a left button
 * that closes the screen. initViews maps flags 1, 2, 3, 5 and 6 to string resources.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.view.MyNormalActionBar;

public class UserAgreementActivity extends Activity implements View.OnClickListener {
	private MyNormalActionBar actionBar;
	/**flag:选择是哪个协议的标记，1,2为注册协议和上传病例协议；3政府补贴说明；4药物说明；5订单马上用药对话框
	 * 6报销协议*/
	private int flag = 0;
	private TextView contentView;
	private String contentText = "";
	/** 初始化控件 */
	private void initViews() {
		actionBar = (MyNormalActionBar) findViewById(R.id.topBar);
		actionBar.setCenterStr("用户协议");
		actionBar.setLeftRes(R.drawable.return_btn);
		actionBar.setOnClickListener(this);
		
		Intent intent2 = getIntent();
		// getIntExtra falls back to 0 when the extra is absent; 0, 4 and any unlisted value match
		// no branch that loads text, so the view shows an empty string.
		flag = intent2.getIntExtra("flag", 0);
		if(flag == 1) {//注册协议
			contentText = getResources().getString(R.string.register_agreement);
		}else if(flag == 2) {//上传病例协议
			contentText = getResources().getString(R.string.uploadCase_agreement);
		}else if(flag == 3) {//买药提示
			contentText = getResources().getString(R.string.gov_money_explain);
		}else if(flag == 4) {//药品说明
			
		}else if(flag == 5) {//订单马上用药对话框
			contentText = getResources().getString(R.string.upload_case_protocol);
		}else if(flag == 6) {//报销协议
			contentText = getResources().getString(R.string.bx_agreement);
		}
		
		contentView = (TextView) findViewById(R.id.usrAgreement_content);
		contentView.setText(contentText);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usr_agreement);
		initViews();
		MyActivityUtils.getInstance().addActivity(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			// Only the left button is handled; finish() returns to the screen that opened this
			// one.
			finish();
			break;
		default:
			break;
		}
	}
}
