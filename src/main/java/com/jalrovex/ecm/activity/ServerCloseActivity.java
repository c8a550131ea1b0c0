/*
 * Shown when an ordering service is not available. The only actions are going back through the
 * action bar's left button and tapping the content area, which SearchDoctorClickListener handles.
 * Umeng session tracking is paired across onResume and onPause.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.umeng.analytics.MobclickAgent;

/**
 * 服务未开通
 *
 */
public class ServerCloseActivity extends Activity implements OnClickListener {
	private LinearLayout contentLayout;
	private MyNormalActionBar actionBar;

	private void initView() {
		actionBar = (MyNormalActionBar) findViewById(R.id.action_bar);
		actionBar.setCenterStr("下单");
		actionBar.setLeftRes(R.drawable.modify_black_ic);
		actionBar.setOnClickListener(this);

		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
		// The tap on the content area is handed to a separate listener that is given this
		// activity, not to this class's onClick.
		contentLayout.setOnClickListener(new SearchDoctorClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_server_close);
		MyActivityUtils.getInstance().addActivity(this);
		// Runs after setContentView, since initView looks up views from that layout.
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// MobclickAgent expects onResume and onPause in pairs to time each visit.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
