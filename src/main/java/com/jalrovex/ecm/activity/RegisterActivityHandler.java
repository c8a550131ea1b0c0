/*
 * Handler subclass holding a RegisterActivity reference; it adds no message handling beyond
 * Handler's own.
 */
package com.jalrovex.ecm.activity;

import android.os.Handler;

class RegisterActivityHandler extends Handler {

    final RegisterActivity activity;

    RegisterActivityHandler(RegisterActivity activity) {
        this.activity = activity;
    }

}
