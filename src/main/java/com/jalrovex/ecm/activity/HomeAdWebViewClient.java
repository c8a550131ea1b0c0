/*
 * Keeps ad pages inside this WebView and cancels any load that raises an SSL error.
 */
package com.jalrovex.ecm.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class HomeAdWebViewClient extends WebViewClient{
	final HomeADForWebActivity activity;
	HomeAdWebViewClient(HomeADForWebActivity activity){
		this.activity = activity;
	}
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// reject pages whose certificate is invalid
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
