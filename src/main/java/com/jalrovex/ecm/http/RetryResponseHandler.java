/*
 * Interprets responses to postWithRetry. A 200 body whose code is not "3" goes to Success. Code
 * "3" means a token problem, and the branch is chosen by substrings of msg. Empty or expired
 * tokens show a re-login notice and report Error. A mismatch either starts RetryRunnable or, once
 * retryCount is 0, logs out of the chat service and reports Error. RetryRunnable sends message 100
 * to the retryHandler captured at construction. Transport failures report the body text, or an
 * empty string.
 */
package com.jalrovex.ecm.http;

import android.content.Context;
import android.os.Handler;

import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyLog;

import org.apache.http.Header;

class RetryResponseHandler extends AsyncHttpResponseHandler {
    final HttpPostUtil util;
    final Handler retryHandler;
    private final Context context;
    private final ResultCallback listener;
    private final int retryCount;

    RetryResponseHandler(HttpPostUtil util, Context context, ResultCallback listener,
                         int retryCount) {
        this.util = util;
        // Captured now because the next postWithRetry call replaces HttpPostUtil.retryHandler.
        // This keeps each retry tied to the request that built this handler.
        this.retryHandler = util.retryHandler;
        this.context = context;
        this.listener = listener;
        this.retryCount = retryCount;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        MyLog.e("普通请求失败！！！", "网络请求失败失败失败！！！！！");
        error.printStackTrace();
        if (responseBody != null) {
            String result = new String(responseBody);
            listener.Error(result);
        } else {
            listener.Error("");
        }

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A success status other than 200 calls no listener method.
        if (statusCode == 200) {
            String result = new String(responseBody);
            //验证Token是否有效
            BackInfoBean tokenBean = new Gson().fromJson(result, BackInfoBean.class);
            // The msg checks run in order, so a message containing both "不能为空" and "过期" takes the
            // first branch.
            if (tokenBean.getCode().equals("3")) {
                if (tokenBean.getMsg().contains("不能为空")) {
                    MyCommonUtils.showTokenMsg(context, "网络出现问题，请重新登陆！");
                    MyLog.e("普通请求成功！！！由于Token失败", tokenBean.getMsg().toString());
                    listener.Error("请求失败，请重试！");
                } else if (tokenBean.getMsg().contains("过期")) {
                    MyCommonUtils.showTokenMsg(context, "网络出现问题，请重新登陆！");
                    MyLog.e("普通请求成功！！！由于Token失败", tokenBean.getMsg().toString());
                    listener.Error("网络出现问题，请重新登陆！");
                } else if(tokenBean.getMsg().contains("不匹配")){
                    MyLog.e("普通请求成功！！！由于Token失败", tokenBean.getMsg().toString());
                    // Example: the first request uses 3, so the fourth mismatch in a row arrives
                    // with 0 and forces logout.
                    if (retryCount > 0) {
                        // The 600 ms wait runs on a new thread so this callback is not blocked.
                        // The re-post itself runs later on retryHandler's thread.
                        RetryRunnable retryRunnable = new RetryRunnable(this);
                        (new Thread(retryRunnable)).start();
                    } else {
                        EMChatManager.getInstance().logout();
                        MyCommonUtils.showTokenMsg(context, "您的账号在别的设备登录，若不是本人操作请尽快联系管理员！");
                        listener.Error("网络出现问题，请重新登陆！");
                    }
                }else{
                    //其它错误
                    listener.Error("");
                }
            } else {
                listener.Success(result);
            }
        }
    }
}
