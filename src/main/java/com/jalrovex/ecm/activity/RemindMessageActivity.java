/*
 * Shows the text from the "info" extra with a cancel button, and shows a confirm button labelled
 * with the "flag" extra when that extra is non-empty. Clicks go to listener classes bound to this
 * activity, and refreshUI replaces the message on a running instance.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.umeng.analytics.MobclickAgent;

public class RemindMessageActivity extends Activity {

	public static Activity thisActivity;
	private TextView messageText;
	String info = "";
	private Button cancelButton;
	private Button confirmButton;
	private String buttonLabel = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remind_message);
		MyActivityUtils.getInstance().addActivity(this);
		thisActivity = this;
		info = getIntent().getStringExtra("info");
		buttonLabel = getIntent().getStringExtra("flag");
		messageText = (TextView) findViewById(R.id.remind_message_text);
		messageText.setText(info);
		confirmButton = (Button) findViewById(R.id.remind_message_btn_confirm);
		cancelButton = (Button) findViewById(R.id.remind_message_btn_cancel);
		// The confirm button is made visible only for a non-null, non-empty label; otherwise it
		// keeps the visibility set in the layout.
		if (buttonLabel != null && !buttonLabel.equals("")) {
			confirmButton.setVisibility(View.VISIBLE);
			confirmButton.setText(buttonLabel);
		}
		// Listeners are attached even when the confirm button stays hidden.
		confirmButton.setOnClickListener(new RemindMessageBackListener(this));
		cancelButton.setOnClickListener(new RemindMessageFinishListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Replaces the message text; it needs onCreate to have run, since messageText is set there.
	 */
	public void refreshUI(String text) {
		messageText.setText(text);
	}
}
