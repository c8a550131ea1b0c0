/*
 * WebView client for the service-detail page: any SSL error cancels the load, and every link the
 * user follows is loaded in this same WebView instead of being handed to another app.
 */
package com.jalrovex.ecm.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ServerDetailWebViewClient extends WebViewClient {
    final ServerDetaileActivity activity;

    ServerDetailWebViewClient(ServerDetaileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {

        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        view.loadUrl(url);

        // Returning true tells the WebView the URL has been handled here, since loadUrl was just
        // called on it.
        return true;

    }
}
