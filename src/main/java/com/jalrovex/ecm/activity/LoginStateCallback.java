/*
 * Continues the login chain. On success it reports the phone type and starts the chat login; on
 * failure it only closes the progress dialog.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.http.UserRequests;
import com.jalrovex.ecm.callback2.LoginCallback;

class LoginStateCallback implements LoginCallback {
    final LoginActivity activity;

    LoginStateCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void LoginCallBackError() {
        //登录失败
        activity.progressDialog.closeDialog();
    }

    @Override
    public void LoginCallBackSuccess() {
        UserRequests.updatePhoneType(activity);
        activity.loginHuanxin();
    }
}
