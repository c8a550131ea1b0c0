/*
 * Receives the result of an EMCallBack operation for BindingPhoneActivity and moves it onto the UI
 * thread. A failure runs EmErrorTask, a success runs EmSuccessTask, and progress reports are
 * ignored.
 */
package com.jalrovex.ecm.activity;

import com.easemob.EMCallBack;

class BindingPhoneEmCallback implements EMCallBack {

    final BindingPhoneActivity bindingPhoneActivity;

    BindingPhoneEmCallback(BindingPhoneActivity bindingPhoneActivity) {
        this.bindingPhoneActivity = bindingPhoneActivity;
    }

    @Override
    public void onError(int arg0, String arg1) {
        bindingPhoneActivity.runOnUiThread(new EmErrorTask(this));
    }

    @Override
    public void onProgress(int arg0, String arg1) {
    }

    @Override
    public void onSuccess() {
        bindingPhoneActivity.runOnUiThread(new EmSuccessTask(this));
    }
}
