package com.jalrovex.ecm.http;

import android.content.Context;

import com.jalrovex.ecm.callback2.LoginCallback;
import com.jalrovex.ecm.utils.MyProgressDialog;

/**
 * UserApi's name for the login reply handler that closes the progress dialog: LoginResultHandler.
 */
class LoginWithDialogHandler extends LoginResultHandler {
    LoginWithDialogHandler(Context context, String password, LoginCallback callback, MyProgressDialog dialog) {
        super(context, password, callback, dialog);
    }
}
