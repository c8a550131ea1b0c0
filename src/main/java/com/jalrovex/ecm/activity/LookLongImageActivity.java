/*
 * Shows a named image in a WebView under an action bar titled "帮助", with a left button that
 * finishes the activity. initView builds a file URL from the "imageName" intent extra and
 * registers LookLongImageLayoutListener on the container's global layout event, so that listener
 * acts once the container has been laid out and its size is known.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.view.MyNormalActionBar;

public class LookLongImageActivity extends Activity implements View.OnClickListener {
	/** UI相关 **/
	private MyNormalActionBar actionBar;
	WebView webView;
	LinearLayout container;

	String imageUrl = "";
	private String imageName = "";

	private void initView() {
		imageName = getIntent().getStringExtra("imageName");

		actionBar = (MyNormalActionBar) this
				.findViewById(R.id.normal_action_bar);
		actionBar.setCenterStr("帮助");
		actionBar.setLeftRes(R.drawable.back);
		actionBar.setOnClickListener(this);

		webView = (WebView) findViewById(R.id.wv_big_icon);
		container = (LinearLayout) this.findViewById(R.id.icon_container);
		// Fixed folder on external storage plus the extra's value. A missing extra turns the name
		// into the text "null".
		imageUrl = "file:///mnt/sdcard/ECM/Res/" + imageName;

		setupLayoutListener();
	}

	// 监听容器的布局完成事件
	private void setupLayoutListener() {
		container.getViewTreeObserver().addOnGlobalLayoutListener(new LookLongImageLayoutListener(this));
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
		this.setContentView(R.layout.look_long_image_layout);
		initView();
		MyActivityUtils.getInstance().addActivity(this);
	}
}
