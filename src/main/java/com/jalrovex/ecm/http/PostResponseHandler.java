/*
 * Forwards raw HTTP replies to ResultCallback's Success and Error methods without parsing them. A
 * failure passes the body text, or "" when there is no body, and a success passes the body only
 * for status 200.
 */
package com.jalrovex.ecm.http;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalrovex.ecm.callback.ResultCallback;

import org.apache.http.Header;

class PostResponseHandler extends AsyncHttpResponseHandler {
    final HttpPostUtil util;
    private final ResultCallback callback;

    PostResponseHandler(HttpPostUtil util, ResultCallback callback) {
        this.util = util;
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] arg1, byte[] responseBody, Throwable error) {
        if (responseBody != null) {
            String s = new String(responseBody);
            this.callback.Error(s);
            error.printStackTrace();
            return;
        }
        this.callback.Error("");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Unlike JsonResponseHandler, no BackInfoBean code check happens here, and a non-200
        // success calls nothing.
        if (statusCode == 200) {
            String s = new String(responseBody);
            this.callback.Success(s);
        }
    }
}
