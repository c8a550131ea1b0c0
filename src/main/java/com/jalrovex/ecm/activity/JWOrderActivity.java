/*
 * Shows a web page in a WebView under an action bar titled "关于我们", posting data to an address
 * given by the launching intent. onCreate inflates the layout, registers the activity with
 * MyActivityUtils and then calls initView, which reads the "urlStr" and "url" extras and hands off
 * to loadPage. The left action-bar button finishes the activity.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.view.MyNormalActionBar;

public class JWOrderActivity extends Activity implements View.OnClickListener {
	/**
	 * UI相关 *
	 */
	private MyNormalActionBar actionBar;
	// 使用webview，加载网页
	private WebView webView;
	/**
	 * Sent as the POST body, not used as an address; "urlStr" below holds the address.
	 */
	private String url;
	private String urlStr = "";

	private void initView() {
		actionBar = (MyNormalActionBar) this.findViewById(R.id.normal_action_bar);
		actionBar.setCenterStr("关于我们");
		actionBar.setLeftRes(R.drawable.back);
		actionBar.setOnClickListener(this);

		webView = (WebView) this.findViewById(R.id.webview);
		url = getIntent().getStringExtra("url");
		urlStr = getIntent().getStringExtra("urlStr");
		loadPage();
	}

	private void loadPage() {
		// The "url" extra is encoded with the platform default charset and posted to "urlStr". A
		// missing "url" extra makes getBytes throw a NullPointerException. The client, zoom and
		// JavaScript settings are applied only after the post has been issued.
		webView.postUrl(urlStr, url.getBytes());
		webView.setWebViewClient(new JWOrderWebViewClient(this)); // 如果不执行这一句，在点击图片的时候回打开系统的浏览器，执行的时候，点击图片就会再webview中打开新的图片
		webView.getSettings().setBuiltInZoomControls(false); // 设置为false，就会隐藏掉webview中内建的缩放控件

		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setJavaScriptEnabled(true);
	}

	// 按钮点击响应方法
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
		this.setContentView(R.layout.jw_order_layout);
		MyActivityUtils.getInstance().addActivity(this);
		initView();
	}
}
