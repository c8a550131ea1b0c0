/*
 * Handles the reply to a registration request from BindingPhoneActivity. On a reply code of "1" it
 * shows a success toast and starts a quiet user-info load with the activity's username and
 * password, handing the outcome to RegisterLoginCallback. The progress dialog stays open for that
 * next step. On a network error or any other code it closes the dialog, if one exists, and shows a
 * toast.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.http.UserRequests;

class BindingPhoneRegisterCallback implements ResultCallback {

    final BindingPhoneActivity bindingPhoneActivity;

    BindingPhoneRegisterCallback(BindingPhoneActivity bindingPhoneActivity) {
        this.bindingPhoneActivity = bindingPhoneActivity;
    }

    @Override
    public void Error(String json) {
        Toast.makeText(bindingPhoneActivity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        // The dialog may not have been created yet, so it is closed only when present.
        if (bindingPhoneActivity.progressDialog != null) {
            bindingPhoneActivity.progressDialog.closeDialog();
        }
    }

    @Override
    public void Success(String json) {
        Gson gson = new Gson();
        BackInfoBean backInfoBean = gson.fromJson(json, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            Toast.makeText(bindingPhoneActivity, "注册成功", Toast.LENGTH_SHORT).show();
            UserRequests.loadUserInfoQuiet(bindingPhoneActivity,
                    bindingPhoneActivity.username,
                    bindingPhoneActivity.password,
                    new RegisterLoginCallback(this));
        } else {
            if (bindingPhoneActivity.progressDialog != null) {
                bindingPhoneActivity.progressDialog.closeDialog();
            }
            Toast.makeText(bindingPhoneActivity, backInfoBean.getMsg().toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
