/*
 * Makes the article WebView refuse any page whose TLS certificate fails validation: cancelling the
 * SslErrorHandler stops the load, whereas calling proceed would show the page anyway.
 */
package com.jalrovex.ecm.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ArticleWebViewClient extends WebViewClient {
    ArticleWebViewClient(YSTArticleActivity activity){
        this.activity = activity;
    }

    final YSTArticleActivity activity;
    @Override
    public void onReceivedSslError(WebView view,
                                   SslErrorHandler handler, SslError error) {
        handler.cancel(); // 证书无效时不加载页面
    }
}
