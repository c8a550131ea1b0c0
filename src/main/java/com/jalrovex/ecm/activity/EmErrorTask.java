/*
 * Runs on the UI thread after the EMCallBack failure. It adds one to loginAttempts on
 * BindingPhoneActivity and calls its loginAndFinish again.
 */
package com.jalrovex.ecm.activity;

class EmErrorTask implements Runnable {

    final BindingPhoneEmCallback emCallback;

    EmErrorTask(BindingPhoneEmCallback emCallback) {
        this.emCallback = emCallback;
    }

    @Override
    public void run() {
        emCallback.bindingPhoneActivity.loginAttempts++;
        emCallback.bindingPhoneActivity.loginAndFinish();
    }
}
