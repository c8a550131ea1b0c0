/*
 * After a failed chat login, counts the attempt in retryCount and calls loginHuanxin again on the
 * UI thread.
 */
package com.jalrovex.ecm.activity;

class LoginErrorRunnable implements Runnable {
    final LoginEmCallback emCallback;

    LoginErrorRunnable(LoginEmCallback emCallback) {
        this.emCallback = emCallback;
    }

    @Override
    public void run() {
        emCallback.activity.retryCount++;
        emCallback.activity.loginHuanxin();
    }
}
