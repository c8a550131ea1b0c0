/*
 * Listener for the IM login call: onSuccess and onError each post a runnable through
 * runOnUiThread, so the follow-up work that touches the activity runs on the UI thread; progress
 * updates are ignored.
 */
package com.jalrovex.ecm.activity;

import com.easemob.EMCallBack;

class SplashEmobCallback implements EMCallBack {
    final SplashActivity activity;

    SplashEmobCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int arg0, String arg1) {
        activity.runOnUiThread(new SplashEmobErrorRunnable(this));
    }

    @Override
    public void onProgress(int arg0, String arg1) {


    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new SplashEmobSuccessRunnable(this));
    }
}
