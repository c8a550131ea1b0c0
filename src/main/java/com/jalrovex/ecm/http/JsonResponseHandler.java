/*
 * Turns raw HTTP replies into ResultCallback calls. A failure passes the response body text to
 * onError, or "" when there is no body. A 200 reply is parsed as BackInfoBean, and unless its code
 * is "3" the raw text goes to onSuccess. Code "3" replies are sorted by the text of msg into a
 * re-login notice, a retry on a new thread while retryCount is above 0, or a chat-manager logout
 * once retries are used up.
 */
package com.jalrovex.ecm.http;

import android.content.Context;

import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyLog;

import org.apache.http.Header;

class JsonResponseHandler extends AsyncHttpResponseHandler {
    final HttpPostUtil util;
    private final Context context;
    private final ResultCallback callback;
    private final int retryCount;

    JsonResponseHandler(HttpPostUtil util, Context context, ResultCallback callback, int retryCount) {
        this.util = util;
        this.context = context;
        this.callback = callback;
        this.retryCount = retryCount;
    }

    @Override
    public void onFailure(int statusCode, Header[] arg1, byte[] responseBody, Throwable error) {
        MyLog.e("普通请求失败！！！", "网络请求失败失败失败！！！！！");
        error.printStackTrace();
        if (responseBody != null) {
            String s = new String(responseBody);
            this.callback.onError(s);
            return;
        }
        this.callback.onError("");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A success with any status other than 200 reaches no callback at all.
        if (statusCode == 200) {
            String s = new String(responseBody);
            BackInfoBean backInfoBean = new Gson().fromJson(s, BackInfoBean.class);
            // Only code "3" is inspected here; every other code, including error codes, goes to
            // onSuccess and is left to the caller to check.
            if (backInfoBean.getCode().equals("3")) {
                // The msg checks run in order, so a msg containing both "不能为空" and "过期" takes this
                // first branch.
                if (backInfoBean.getMsg().contains("不能为空")) {
                    MyCommonUtils.showTokenMsg(this.context, "网络出现问题，请重新登陆！");
                    MyLog.e("普通请求成功！！！由于Token失败", backInfoBean.getMsg().toString());
                    this.callback.onError("请求失败，请重试！");
                } else if (backInfoBean.getMsg().contains("过期")) {
                    MyCommonUtils.showTokenMsg(this.context, "网络出现问题，请重新登陆！");
                    MyLog.e("普通请求成功！！！由于Token失败", backInfoBean.getMsg().toString());
                    this.callback.onError("网络出现问题，请重新登陆！");
                } else if (backInfoBean.getMsg().contains("不匹配")) {
                    MyLog.e("普通请求成功！！！由于Token失败", backInfoBean.getMsg().toString());
                    if (this.retryCount > 0) {
                        // The retry runs through a RetryRunnable that receives this handler; this
                        // branch makes no callback.
                        new Thread(new RetryRunnable(this)).start();
                    } else {
                        EMChatManager.getInstance().logout();
                        MyCommonUtils.showTokenMsg(this.context, "您的账号在别的设备登录，若不是本人操作请尽快联系管理员！");
                        this.callback.onError("网络出现问题，请重新登陆！");
                    }
                } else {
                    this.callback.onError("");
                }
            } else {
                this.callback.onSuccess(s);
            }
        }
    }
}
