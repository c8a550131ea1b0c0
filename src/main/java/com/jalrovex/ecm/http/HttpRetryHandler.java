/*
 * Android Handler that repeats a POST through HttpPostUtil.postWithRetry when it receives a
 * message whose what is 100. The repeat reuses the url, keys, values and callback the handler was
 * built with, and passes one fewer retry.
 */
package com.jalrovex.ecm.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;

class HttpRetryHandler extends Handler {
    final HttpPostUtil util;
    private final Context context;
    private final String[] keys;
    private final ResultCallback callback;
    private final int retryCount;
    private final String url;
    private final String[] values;

    HttpRetryHandler(HttpPostUtil util, int retryCount, Context context, String url, String[] keys, String[] values, ResultCallback callback) {
        this.util = util;
        this.retryCount = retryCount;
        this.context = context;
        this.url = url;
        this.keys = keys;
        this.values = values;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            MyLog.e("普通请求成功！！！由于Token失败", "正在重试第" + (this.retryCount - 1) + "次");
            // Each repost lowers the count by one, so a handler made with 3 posts again with 2;
            // other messages go only to the base Handler.
            this.util.postWithRetry(this.context, this.url, this.keys, this.values, this.callback, this.retryCount - 1);
        }
        super.handleMessage(msg);
    }
}
