/*
 * Shows a partner login page in a WebView with JavaScript enabled. It exposes a JSCall bridge to
 * the page under the name "jscall". The back control simply finishes the activity.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.utils.JSCall;
import com.jalrovex.ecm.view.MyNormalActionBar;

public class OtherLoginActivity extends Activity implements View.OnClickListener {
	
	private WebView webView;
	private MyNormalActionBar actionBar;
	
	/**
	 * Constructed with this activity and handed to the page as the "jscall" object in
	 * loadLoginPage.
	 */
	private JSCall jsBridge;

	private void initViews(){
		actionBar = (MyNormalActionBar) findViewById(R.id.on_pone_by_pone_actionBar);
		actionBar.setCenterStr("示例登陆");
		actionBar.setLeftRes(R.drawable.back);
		actionBar.setOnClickListener(this);
		webView = (WebView) findViewById(R.id.otherlogin_webview);
		jsBridge = new JSCall(this);
		loadLoginPage();
	}
	private void loadLoginPage() {
		// Loads a fixed login address whose query carries state, app key, redirect and signature
		// parameters; page navigation callbacks go to OtherLoginWebViewClient.
		webView.loadUrl("https://ops.partner.example/auth/login/?state=1&appkey=YOUR_APP_KEY&redirect_uri=https://open.app.example/app/partnerlogin&sign=YOUR_SIGN");
		webView.setWebViewClient(new OtherLoginWebViewClient(this));
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(jsBridge, "jscall");
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			// Finishes immediately, with no confirmation prompt.
			finish();
	    break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.otherlogin_layout);
		initViews();
	}
	
	
}
