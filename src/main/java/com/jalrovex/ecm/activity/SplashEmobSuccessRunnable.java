/*
 * Runs on the UI thread after a successful IM login and hands control back to
 * SplashActivity.loginIm.
 */
package com.jalrovex.ecm.activity;

class SplashEmobSuccessRunnable implements Runnable {
    final SplashEmobCallback splashEmobCallback;

    SplashEmobSuccessRunnable(SplashEmobCallback splashEmobCallback) {
        this.splashEmobCallback = splashEmobCallback;
    }

    @Override
    public void run(){
        splashEmobCallback.activity.loginIm();
    }
}
