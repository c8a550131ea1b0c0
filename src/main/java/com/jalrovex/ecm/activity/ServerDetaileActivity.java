/*
 * Shows a service-detail page in a WebView loaded from the "url" extra. The "flag" extra decides
 * whether a call button is shown: 0, which is also the default when the extra is absent, shows it.
 * Tapping the button opens the dialer with a fixed number, and the left action-bar button closes
 * the screen.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.view.MyNormalActionBar;

/**
 * 服务详情
 *
 */
public class ServerDetaileActivity extends Activity implements OnClickListener {
	private MyNormalActionBar actionBar;

	private WebView webView;// 服务详情
	private TextView callButton;// 咨询电话

	/**
	 * Read from the Intent in initView; any value other than 0 hides the call button.
	 */
	private int flag = 0;// 为0时显示咨询电话按钮
	private String url = "";

	private void initView() {
		flag = getIntent().getIntExtra("flag", 0);
		actionBar = (MyNormalActionBar) findViewById(R.id.action_bar);
		actionBar.setCenterStr("详细信息");
		actionBar.setLeftRes(R.drawable.modify_black_ic);
		actionBar.setOnClickListener(this);

		webView = (WebView) findViewById(R.id.web_view);
		callButton = (TextView) findViewById(R.id.call_button);
		callButton.setOnClickListener(this);
		if (flag == 0) {
			callButton.setVisibility(View.VISIBLE);
		} else {
			callButton.setVisibility(View.GONE);
		}

		// Read before initWebView, which loads whatever this holds.
		url = getIntent().getStringExtra("url");
		initWebView();
	}
	
	private void initWebView() {
		webView.loadUrl(url);
		// Links are handled by ServerDetailWebViewClient, which is given this activity.
		webView.setWebViewClient(new ServerDetailWebViewClient(this));
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setDisplayZoomControls(false);
		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setJavaScriptEnabled(true);
		WebSettings webSettings = webView.getSettings();

		// setMixedContentMode exists only from API 21, hence the version guard; compatibility mode
		// lets pages load some insecure content inside a secure page.
		if (Build.VERSION.SDK_INT >= 21) {
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.call_button:
			Intent intent = new Intent();
			// ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather than
			// placing the call.
			intent.setAction("android.intent.action.VIEW");
			intent.setData(Uri.parse("tel:4000000000"));
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_server_deail);
		MyActivityUtils.getInstance().addActivity(this);
		// initView must follow setContentView because it looks up views from that layout.
		initView();
	}
}
