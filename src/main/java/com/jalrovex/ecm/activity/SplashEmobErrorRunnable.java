/*
 * Runs on the UI thread after an IM login failure and increments loginRetryCount before calling
 * retryImLogin, so the count already includes this failure when retryImLogin runs.
 */
package com.jalrovex.ecm.activity;

class SplashEmobErrorRunnable implements Runnable {
    final SplashEmobCallback splashEmobCallback;

    SplashEmobErrorRunnable(SplashEmobCallback splashEmobCallback) {
        this.splashEmobCallback = splashEmobCallback;
    }

    @Override
    public void run() {
        splashEmobCallback.activity.loginRetryCount++;
        splashEmobCallback.activity.retryImLogin();
    }
}
