/*
 * Chat-login listener for RemindHXUserOutActivity that moves each SDK result onto the UI thread.
 * There, RemindHXLoginFailTask or RemindHXLoginSuccessTask does the UI work; progress reports are
 * ignored.
 */
package com.jalrovex.ecm.activity;

import com.easemob.EMCallBack;

class RemindHXEmCallback implements EMCallBack {

    final RemindHXUserOutActivity activity;

    RemindHXEmCallback(RemindHXUserOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        activity.runOnUiThread(new RemindHXLoginFailTask(this));
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new RemindHXLoginSuccessTask(this));
    }
}
