/*
 * Keeps navigation in the order WebView: each requested URL is loaded into the same view, and
 * returning true tells WebView the load was handled.
 */
package com.jalrovex.ecm.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class JWOrderWebViewClient extends WebViewClient {
    final JWOrderActivity activity;

    JWOrderWebViewClient(JWOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
