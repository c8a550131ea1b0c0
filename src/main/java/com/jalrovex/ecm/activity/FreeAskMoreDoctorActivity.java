/*
 * Shows the more-recommendations screen from its layout under a titled action bar; the only click
 * handled is the left_button id, which closes the screen.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.view.MyNormalActionBar;

public class FreeAskMoreDoctorActivity extends Activity implements
		View.OnClickListener {
	private MyNormalActionBar actionBar;

	private void initViews() {
		actionBar = (MyNormalActionBar) findViewById(R.id.normal_actionbar);
		actionBar.setCenterStr("更多推荐");
		actionBar.setLeftRes(R.drawable.back_img);
		actionBar.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any other view id falls through without effect.
		switch (v.getId()) {

		case R.id.left_button:
			finish();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_free_ask_more_doctor);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

}
