/*
 * Handles the user login reply. Code "1" parses the data into a UserBaseBean and passes it to
 * saveUserInfo, leaving the progress dialog open. A network error or any other code shows a toast
 * and closes the dialog.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.UserBaseBean;
import com.jalrovex.ecm.callback.ResultCallback;

class LoginUserCallback implements ResultCallback {
    final LoginActivity activity;

    LoginUserCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String res) {
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        activity.progressDialog.closeDialog();
    }

    @Override
    public void Success(String res) {
        GsonBuilder gb = new GsonBuilder();
        Gson g = gb.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean bean = g.fromJson(res, BackInfoBean.class);
        if (bean.getCode().equals("1")) {
            // The same date-aware Gson parses the nested data, so its date fields use the same
            // pattern.
            UserBaseBean userbase = g.fromJson(bean.getData().toString(), UserBaseBean.class);
            activity.saveUserInfo(userbase);
        } else {
            Toast.makeText(activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
            activity.progressDialog.closeDialog();
        }
    }
}
