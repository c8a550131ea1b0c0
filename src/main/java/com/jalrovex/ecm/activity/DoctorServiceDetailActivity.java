/*
 * Shows a fixed Chinese description of one doctor service, chosen by the "type" intent extra,
 * under an action bar titled "详情介绍". The left button closes the screen, and pause and resume are
 * reported to MobclickAgent.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.umeng.analytics.MobclickAgent;

public class DoctorServiceDetailActivity extends Activity implements View.OnClickListener{
	
	private MyNormalActionBar actionBar;//标题栏
	private TextView contentText;//内容
	
	private String type;
	
	private void initViews(){
		type = getIntent().getStringExtra("type");
		actionBar = (MyNormalActionBar) findViewById(R.id.mna_action_bar);
		contentText = (TextView) findViewById(R.id.tv_doctor_service_detail_content);
		// The type extra must be present, because equals is called on it. "1" selects online
		// consultation, "2" phone consultation and "3" outpatient add-on booking. Any other value
		// leaves the text as the layout defines it.
		if(type.equals("1")){
			contentText.setText("        用户通过E中医App及时与选择的医生进行一对一的线上图文语音咨询。通过在线咨询可以同时获取到不同城市、不同医院权威专家的咨询建议，高效的帮您获取到相对客观的建议。");
		}else if(type.equals("2")){
			contentText.setText("        用户通过E中医App可预约医生进行一对一的电话咨询。通过电话咨询可以同时获取到不同城市、不同医院权威专家的咨询建议，高效的帮您获取到相对客观的建议。");
		}else if(type.equals("3")){
			contentText.setText("        用户通过E中医App可预约医生所在医院的门诊加号。用户在选定的时间，到达的医生指定医院进行就诊。");
		}
		actionBar.setCenterStr("详情介绍");
		actionBar.setLeftRes(R.drawable.back_selector);
		// onClick finishes the activity only for a view whose id is left_button.
		actionBar.setOnClickListener(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_service_detail);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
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
	public void onPause() {
		super.onPause();
		// Analytics pause and resume are reported after the superclass calls.
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
