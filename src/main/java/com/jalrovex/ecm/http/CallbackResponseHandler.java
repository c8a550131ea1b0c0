/*
 * Adapts loopj's asynchronous HTTP callbacks to a ResultCallback. A failure passes the response
 * body as text to Error, or an empty string when there is no body. A 200 success passes the body
 * to Success.
 */
package com.jalrovex.ecm.http;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalrovex.ecm.callback.ResultCallback;

import org.apache.http.Header;

class CallbackResponseHandler extends AsyncHttpResponseHandler {
    final HttpPostUtil util;
    private final ResultCallback listener;

    CallbackResponseHandler(HttpPostUtil util, ResultCallback listener) {
        this.util = util;
        this.listener = listener;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        if (responseBody != null) {
            // Decodes the bytes with the platform default charset.
            String result = new String(responseBody);
            listener.Error(result);
            error.printStackTrace();
        } else {
            listener.Error("");
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A success status other than 200 calls neither listener method, so the caller hears
        // nothing.
        if (statusCode == 200) {
            String result = new String(responseBody);
            listener.Success(result);
        }
    }
}
