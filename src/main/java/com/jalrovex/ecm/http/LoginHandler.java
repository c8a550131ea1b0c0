/*
 * Adds no behaviour: it is a QuietLoginResultHandler built from the same context, password and
 * callback.
 */
package com.jalrovex.ecm.http;

import android.content.Context;

import com.jalrovex.ecm.callback2.LoginCallback;

/**
 * UserApi's name for QuietLoginResultHandler.
 */
class LoginHandler extends QuietLoginResultHandler {
    LoginHandler(Context context, String password, LoginCallback callback) {
        super(context, password, callback);
    }
}
