/*
 * Shows the 关爱亲友 page, whose only wiring here is the action bar. onCreate sets the layout,
 * registers the activity with MyActivityUtils and builds the bar, whose left button ends the page
 * through onClick. onResume and onPause pass each lifecycle step on to the Umeng MobclickAgent.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.umeng.analytics.MobclickAgent;

/** 关爱亲友 
 */
public class MyFriendActivity extends Activity implements View.OnClickListener{
	
	private MyNormalActionBar actionBar;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_friends);
		MyActivityUtils.getInstance().addActivity(this);
		
		// Must come after setContentView, because findViewById in initActionBar only finds the bar
		// once the layout is set.
		initActionBar();
		
	}
	
	
	/** 初始化actionBar*/
	private void initActionBar(){
		actionBar = (MyNormalActionBar) findViewById(R.id.activity_my_friends_actionbar);
		actionBar.setCenterStr("关爱亲友");
		actionBar.setLeftRes(R.drawable.comm_iv_actionbar_left_selector);
		// The bar takes this activity as its click listener; onClick reacts only to the id
		// left_button, which closes the page.
		actionBar.setOnClickListener(this);
	}



	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		default:
			break;
		}
	}
	
	protected void onResume() {
	    super.onResume();
	    MobclickAgent.onResume(this);
	}
	
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	}
	
}
