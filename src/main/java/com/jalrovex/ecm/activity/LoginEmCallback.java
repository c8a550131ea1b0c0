/*
 * Receives the chat login result and hands each outcome to the UI thread. Success runs
 * LoginSuccessRunnable, failure runs LoginErrorRunnable, and progress is ignored.
 */
package com.jalrovex.ecm.activity;

import com.easemob.EMCallBack;

class LoginEmCallback implements EMCallBack {
    final LoginActivity activity;

    LoginEmCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new LoginSuccessRunnable(this));
    }

    @Override
    public void onError(int code, String message) {
        activity.runOnUiThread(new LoginErrorRunnable(this));
    }

    @Override
    public void onProgress(int progress, String status) {

    }

}
