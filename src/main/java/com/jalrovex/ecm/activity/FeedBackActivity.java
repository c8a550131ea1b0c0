/*
 * Collects feedback text and posts it with the user's sid, or opens the login screen when no sid
 * is stored. The right-hand 发送 button on the title bar runs the checks and then submitFeedback,
 * and FeedBackSubmitCallback receives the server's reply.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.emoji.ContainsEmojiEditText;

public class FeedBackActivity extends Activity implements View.OnClickListener{
	private MyNormalActionBar actionBar;
	private ContainsEmojiEditText contentEdit;
	/**用户的sid*/
	private String userSid;
	
	private void initViews(){
		actionBar = (MyNormalActionBar) findViewById(R.id.id_titlebar);
		actionBar.setCenterStr("问题反馈");
		actionBar.setLeftRes(R.drawable.back_icon);
		actionBar.setOnClickListener(this);
		actionBar.setRightStr("发送");
		actionBar.setRightStrColor(0xffdcbb85);
		
		contentEdit = (ContainsEmojiEditText) findViewById(R.id.id_feedback_content_edit);
		
		// Read when the screen starts, and read again on each send so a later login is seen.
		userSid = SharedPreferencesUtil.getPrefString(FeedBackActivity.this, Config.SP_USERSID, "");
	}
	
	/**
	 * Reads the edit text at call time, so the content posted is what was on screen when 发送 was
	 * tapped.
	 */
	public void submitFeedback(String userSid){
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.SUBMITFEEDBACK);
		String[] paramsName = HttpPostUtil.getInstance().getStrArr("userSid" , "content" );
		String[] paramsValue = HttpPostUtil.getInstance().getStrArr(userSid , contentEdit.getText().toString() );
		HttpPostUtil.getInstance().PostData(FeedBackActivity.this,url, paramsName, paramsValue, new FeedBackSubmitCallback(FeedBackActivity.this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
			
		case R.id.right_button:
			userSid = SharedPreferencesUtil.getPrefString(FeedBackActivity.this, Config.SP_USERSID, "");
			// A null or empty sid opens LoginActivity instead of posting.
			if(userSid != null && !userSid.equals("")){
				// Text made only of spaces is trimmed to empty and is not sent.
				if(contentEdit.getText().toString().trim().equals("")){
					Toast.makeText(FeedBackActivity.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
					return;
				}
				submitFeedback(userSid);
			}else{
				MyCommonUtils.createIntent(FeedBackActivity.this, LoginActivity.class , false);
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_activity);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}
}
