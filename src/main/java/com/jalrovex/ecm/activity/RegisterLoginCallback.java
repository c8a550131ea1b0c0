/*
 * Handles the quiet login that follows a successful registration in BindingPhoneRegisterCallback.
 * On success it reports the phone type and calls loginAndFinish on BindingPhoneActivity. On
 * failure it finishes the registration, completion and login screens, closes the dialog if
 * present, opens LoginActivity and asks the user to log in again.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.jalrovex.ecm.http.UserRequests;
import com.jalrovex.ecm.callback2.LoginCallback;
import com.jalrovex.ecm.utils.MyCommonUtils;

class RegisterLoginCallback implements LoginCallback {

    final BindingPhoneRegisterCallback registerCallback;

    RegisterLoginCallback(BindingPhoneRegisterCallback registerCallback) {
        this.registerCallback = registerCallback;
    }

    @Override
    public void LoginCallBackError() {
        CompleteUserInfoActivity.thisActivity.finish();
        RegisterActivity.thisActivity.finish();
        LoginActivity.thisActivity.finish();
        if (registerCallback.bindingPhoneActivity.progressDialog != null) {
            registerCallback.bindingPhoneActivity.progressDialog.closeDialog();
        }
        MyCommonUtils.createIntent(registerCallback.bindingPhoneActivity, LoginActivity.class, true);
        Toast.makeText(registerCallback.bindingPhoneActivity, "注册成功，请重新登陆", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void LoginCallBackSuccess() {
        UserRequests.updatePhoneType(registerCallback.bindingPhoneActivity);
        registerCallback.bindingPhoneActivity.loginAndFinish();
    }
}
