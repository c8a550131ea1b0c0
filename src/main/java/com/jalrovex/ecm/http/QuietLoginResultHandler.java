package com.jalrovex.ecm.http;

import android.content.Context;

import com.jalrovex.ecm.callback2.LoginCallback;
import com.jalrovex.ecm.utils.MyLog;

/**
 * The login reply handler of a sign-in the user did not start (splash, re-login): it stores the
 * account as LoginResultHandler does, has no dialog, and a network failure only reaches the
 * callback, without a toast.
 */
class QuietLoginResultHandler extends LoginResultHandler {
    private final LoginCallback callback;

    QuietLoginResultHandler(Context context, String password, LoginCallback callback) {
        super(context, password, callback, null);
        this.callback = callback;
    }

    @Override
    public void Error(String error) {
        MyLog.e("QuietLoginResultHandler", "login failed: " + error);
        callback.LoginCallBackError();
    }
}
