/*
 * Runs on the UI thread after the EMCallBack success and starts the timer service through
 * ServiceUtil. It then finishes the binding screen and CompleteUserInfoActivity, plus
 * RegisterActivity and LoginActivity when they exist. Last, it closes the progress dialog if there
 * is one.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.utils.ServiceUtil;

class EmSuccessTask implements Runnable {

    final BindingPhoneEmCallback emCallback;

    EmSuccessTask(BindingPhoneEmCallback emCallback) {
        this.emCallback = emCallback;
    }

    @Override
    public void run() {
        ServiceUtil.invokeTimerPOIService(emCallback.bindingPhoneActivity);
        emCallback.bindingPhoneActivity.finish();
        CompleteUserInfoActivity.thisActivity.finish();
        if (RegisterActivity.thisActivity != null) {
            RegisterActivity.thisActivity.finish();
        }
        if (LoginActivity.thisActivity != null) {
            LoginActivity.thisActivity.finish();
        }
        if (emCallback.bindingPhoneActivity.progressDialog != null) {
            emCallback.bindingPhoneActivity.progressDialog.closeDialog();
        }
    }
}
