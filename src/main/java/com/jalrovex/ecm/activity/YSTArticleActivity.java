/*
 * Displays an article in a WebView and lets the user share it. initViews reads the title, id, icon
 * and summary extras and sets up the action bar; loadWebPage then enables JavaScript and DOM
 * storage, loads ARTICLE_URL with the id, and builds a share link carrying shared=1. The share
 * icon opens OnekeyShare with CustomShareParams and ArticleShareListener. Back steps through the
 * WebView history before closing the screen.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.onekeyshare.CustomShareParams;
import com.jalrovex.ecm.onekeyshare.OnekeyShare;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.view.MyNormalActionBar;

public class YSTArticleActivity extends Activity implements View.OnClickListener{
	//标题栏
	private MyNormalActionBar actionBar;
	//webview
	private WebView webView;
	//文章相关
	private String articleTitle = "",articleId = "",shareUrl = "",shareIcon = "",shareSummary = "";
	
	private void initViews(){
		//初始化
		articleTitle = getIntent().getStringExtra("title");
		articleId = getIntent().getStringExtra("id");
		shareIcon = getIntent().getStringExtra("icon");
		shareSummary = getIntent().getStringExtra("summary");
		//标题栏
		actionBar = (MyNormalActionBar) findViewById(R.id.actionbar);
		actionBar.setCenterStr(articleTitle);
		actionBar.setLeftRes(R.drawable.back);
		actionBar.setRightIvRes(R.drawable.share);
		actionBar.setOnClickListener(YSTArticleActivity.this);
		//webView
		webView = (WebView) findViewById(R.id.wv_wv);
		loadWebPage();
	}
	
	/**
	 * 加载网页
	 */
	private void loadWebPage() {
		// 设置支持javascript脚本 关闭内置缩放控件
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setDisplayZoomControls(false);
		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBlockNetworkImage(false);
		webView.getSettings().setDomStorageEnabled(true);
		//拼接url
		String url = SendConfig.ARTICLE_URL + "?id=" + articleId ;
		webView.loadUrl(url);
		shareUrl = SendConfig.ARTICLE_URL + "?id="+articleId+"&shared=1";
		webView.setWebViewClient(new ArticleWebViewClient(YSTArticleActivity.this));
        WebSettings webSettings = webView.getSettings();
        // setMixedContentMode exists from API 21 on, hence the check. Compatibility mode lets an
        // HTTPS page load some HTTP content.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
	}
	
	/**
	 * 分享
	 */
	private void showShareDialog() {
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle("悦康-"+articleTitle);
		oks.setText("悦康最大的中医在线问诊平台");
		oks.setSilent(false);
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();
		// shareUrl is built in loadWebPage during onCreate, so it is set before this dialog can
		// open.
		oks.setShareContentCustomizeCallback(new CustomShareParams(shareSummary,shareIcon,shareUrl));
		oks.setCallback(new ArticleShareListener(YSTArticleActivity.this));
		oks.show(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.right_image:
			showShareDialog();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_article);
		MyActivityUtils.getInstance().addActivity(YSTArticleActivity.this);
		initViews();
	}

	/**
	 * 返回键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When the WebView has history, Back goes one page back and the key is consumed. Otherwise
		// finish() runs and the key still passes to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			} else {
			   finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
