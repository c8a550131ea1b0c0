package com.jalrovex.ecm.activity;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 在当前WebView内加载跳转链接
 * Only the login flow's pages (the partner's login and the app server's redirect, over https) load
 * here, where page scripts reach the "jscall" bridge; any other link is not opened.
 */
class OtherLoginWebViewClient extends WebViewClient {

    final OtherLoginActivity activity;

    OtherLoginWebViewClient(OtherLoginActivity otherLoginActivity) {
        activity = otherLoginActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A login-flow link is loaded in this same WebView, and returning true tells WebView the
        // load was handled here.
        Uri uri = Uri.parse(url);
        if ("https".equals(uri.getScheme()) && ("ops.partner.example".equals(uri.getHost())
                || "open.app.example".equals(uri.getHost()))) {
            view.loadUrl(url);
        }
        return true;
    }
}
