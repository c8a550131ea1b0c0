/*
 * Runs on the UI thread after chat login succeeds and starts syncing user data.
 */
package com.jalrovex.ecm.activity;

class LoginSuccessRunnable implements Runnable {
    final LoginEmCallback emCallback;

    LoginSuccessRunnable(LoginEmCallback emCallback) {
        this.emCallback = emCallback;
    }

    @Override
    public void run() {
        emCallback.activity.syncUserData();
    }
}
