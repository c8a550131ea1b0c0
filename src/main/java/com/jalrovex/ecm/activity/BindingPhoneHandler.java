/*
 * A Handler tied to BindingPhoneActivity that overrides nothing, so it only runs the Runnables
 * posted to it on the looper of the thread that created it.
 */
package com.jalrovex.ecm.activity;

import android.os.Handler;

class BindingPhoneHandler extends Handler {

    final BindingPhoneActivity bindingPhoneActivity;

    BindingPhoneHandler(BindingPhoneActivity bindingPhoneActivity) {
        this.bindingPhoneActivity = bindingPhoneActivity;
    }
}
