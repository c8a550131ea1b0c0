/*
 * Bound to the Looper of the thread that made it. On message 100 from RetryRunnable, it posts the
 * saved request again through HttpPostUtil.postWithRetry with the retry count reduced by one.
 */
package com.jalrovex.ecm.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;

class RetryHandler extends Handler{
    final HttpPostUtil util;
    private final int retryCount;
    private final Context context;
    private final String url;
    private final String[] keys;
    private final String[] values;
    private final ResultCallback listener;

    RetryHandler(HttpPostUtil util, int retryCount,
                 Context context, String url, String[] keys, String[] values,
                 ResultCallback listener) {
        this.util = util;
        this.retryCount = retryCount;
        this.context = context;
        this.url = url;
        this.keys = keys;
        this.values = values;
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes go only to the base handler. Example: a handler built with count 3
        // logs retry 2 and posts with 2, so the next mismatch response sees 2.
        if(msg.what == 100){
            MyLog.e("普通请求成功！！！由于Token失败","正在重试第"+(retryCount-1)+"次");
            util.postWithRetry(context,url, keys, values, listener, retryCount-1);
        }
        super.handleMessage(msg);
    }
}
