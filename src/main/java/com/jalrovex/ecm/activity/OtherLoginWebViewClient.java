package com.jalrovex.ecm.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 在当前WebView内加载跳转链接
 */
class OtherLoginWebViewClient extends WebViewClient {

    final OtherLoginActivity activity;

    OtherLoginWebViewClient(OtherLoginActivity otherLoginActivity) {
        activity = otherLoginActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link is loaded in this same WebView, and returning true tells WebView the load was
        // handled here.
        view.loadUrl(url);
        return true;
    }
}
