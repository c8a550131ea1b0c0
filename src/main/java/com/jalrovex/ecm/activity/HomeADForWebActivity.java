/*
 * Shows a web page whose address arrives in the intent extra "url", under an action bar whose left
 * button closes the screen. initViews finds the WebView and reads the url, then loadPage starts
 * loading the page and configures the view. The configuration sets a HomeAdWebViewClient built
 * around this activity and a default WebChromeClient, turns JavaScript on and hides the zoom
 * controls.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.view.MyNormalActionBar;

public class HomeADForWebActivity extends Activity implements View.OnClickListener {
	private MyNormalActionBar actionBar;
	private WebView webView;
	private String pageUrl = "";

	private void initViews() {
		actionBar = (MyNormalActionBar) findViewById(R.id.normal_actionbar);
		actionBar.setCenterStr("E中医");
		actionBar.setLeftRes(R.drawable.back_img);
		actionBar.setOnClickListener(this);
		
		webView = (WebView) findViewById(R.id.home_ad_for_web_webview);
		pageUrl = getIntent().getStringExtra("url");
		loadPage();
	}

	private void loadPage() {
		webView.loadUrl(pageUrl);
		webView.setWebViewClient(new HomeAdWebViewClient(this));
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setDisplayZoomControls(false);
		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setJavaScriptEnabled(true);
		WebSettings webSettings = webView.getSettings();
		
		// 5.0以上开启混合模式加载
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// setMixedContentMode exists only from Android 5.0 (API 21), hence the version check;
			// compatibility mode lets a page served over HTTPS load some HTTP content.
			webSettings
					.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_home_ad_for_web);
		MyActivityUtils.getInstance().addActivity(this);

		initViews();
	}
}
