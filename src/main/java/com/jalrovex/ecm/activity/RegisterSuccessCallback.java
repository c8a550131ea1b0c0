/*
 * Handles a registration reply for BindingPhoneActivity and stores the new account locally. A
 * reply code of "1" shows a success toast, saves the returned user fields to shared preferences,
 * sets the saved user id as the JPush alias and calls loginAndFinish. Any other code, or a network
 * error, closes the dialog if one exists and shows a toast.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.UserBaseBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

class RegisterSuccessCallback implements ResultCallback {

    final BindingPhoneActivity bindingPhoneActivity;

    RegisterSuccessCallback(BindingPhoneActivity bindingPhoneActivity) {
        this.bindingPhoneActivity = bindingPhoneActivity;
    }

    @Override
    public void Error(String json) {
        Toast.makeText(bindingPhoneActivity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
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
            // The data is checked for null and empty, so a success with no user data skips the
            // saving and alias steps but still calls loginAndFinish.
            String data = backInfoBean.getData().toString();
            if (data != null && !data.equals("")) {
                UserBaseBean userBaseBean = gson.fromJson(data, UserBaseBean.class);
                SharedPreferencesUtil.setPrefString(bindingPhoneActivity, Config.SP_USERID, userBaseBean.getUser_info_id());
                SharedPreferencesUtil.setPrefString(bindingPhoneActivity, Config.SP_NICKNAME, userBaseBean.getNickname());
                SharedPreferencesUtil.setPrefString(bindingPhoneActivity, Config.SP_HX_USERNAME, userBaseBean.getHx_id());
                SharedPreferencesUtil.setPrefString(bindingPhoneActivity, Config.SP_HX_PASSWORD, userBaseBean.getHx_password());
                SharedPreferencesUtil.setPrefString(bindingPhoneActivity, Config.SP_PHONE, userBaseBean.getPhone_num());
                // Platform and sid are concatenated with "" so they are saved as strings, e.g. a
                // platform of 2 is stored as "2".
                SharedPreferencesUtil.setPrefString(bindingPhoneActivity, Config.SP_PLATFORM, userBaseBean.getPlatform() + "");
                SharedPreferencesUtil.setPrefString(bindingPhoneActivity, Config.SP_USERSID, userBaseBean.getSid() + "");
                // The alias is read back from the preference just written, so it equals the
                // user_info_id from this reply.
                String sendTagId = SharedPreferencesUtil.getPrefString(bindingPhoneActivity, Config.SP_USERID, "");
                JPushInterface.setAlias(bindingPhoneActivity, sendTagId, new JPushAliasCallback(this));
            }
            bindingPhoneActivity.loginAndFinish();
        } else {
            if (bindingPhoneActivity.progressDialog != null) {
                bindingPhoneActivity.progressDialog.closeDialog();
            }
            Toast.makeText(bindingPhoneActivity, backInfoBean.getMsg().toString(), Toast.LENGTH_SHORT).show();
        }
    }

}
