/*
 * Handles the login response. On code "1" it stores the user's ids, typed password, nickname, chat
 * credentials, phone and platform in shared preferences and sets MyApplication.token. It then
 * registers the stored user id as the push alias and resumes push before calling
 * LoginCallBackSuccess. Any other code, and any Error call, reports LoginCallBackError and shows a
 * toast. When a progress dialog was given, it is closed at the end of each branch.
 */
package com.jalrovex.ecm.http;

import android.content.Context;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.jalrovex.ecm.application.MyApplication;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.UserBaseBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.callback2.LoginCallback;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

class LoginResultHandler implements ResultCallback {
    private final Context context;
    private final String password;
    private final LoginCallback callback;
    private final MyProgressDialog dialog;

    LoginResultHandler(Context context, String password, LoginCallback callback, MyProgressDialog dialog) {
        this.context = context;
        this.password = password;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void Error(String error) {
        // Also reached for token problems, since RetryResponseHandler reports them through Error.
        // The message is ignored and a fixed toast is shown.
        callback.LoginCallBackError();
        Toast.makeText(context, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        if(dialog!=null)
            dialog.closeDialog();
    }

    @Override
    public void Success(String result) {
        Gson gson = new Gson();
        BackInfoBean back = gson.fromJson(result, BackInfoBean.class);
        if (back.getCode().equals("1")) {
            // The nested data is parsed again from its string form into UserBaseBean.
            UserBaseBean user = gson.fromJson(back.getData().toString(),
                    UserBaseBean.class);
            SharedPreferencesUtil.setPrefString(context, Config.SP_USERSID,
                    user.getSid()+ "");
            SharedPreferencesUtil.setPrefString(context, Config.SP_USERID,
                    user.getUser_info_id());
            // Saves the password from the constructor, the one the user entered, not a value from
            // the response.
            SharedPreferencesUtil.setPrefString(context, Config.SP_PASSWORD,
                    password);
            SharedPreferencesUtil.setPrefString(context, Config.SP_NICKNAME,
                    user.getNickname());
            SharedPreferencesUtil.setPrefString(context,
                    Config.SP_HX_USERNAME, user.getHx_id());
            SharedPreferencesUtil.setPrefString(context,
                    Config.SP_HX_PASSWORD, user.getHx_password());
            SharedPreferencesUtil.setPrefString(context, Config.SP_PHONE,
                    user.getPhone_num());
            // Set before the success callback, so requests started from LoginCallBackSuccess carry
            // the new token.
            MyApplication.token = user.getToken();
            SharedPreferencesUtil.setPrefString(context,
                    Config.SP_PLATFORM, user.getPlatform()+"");
            // Read back from preferences, so the alias matches exactly what was just saved under
            // SP_USERID.
            String userId = SharedPreferencesUtil.getPrefString(context,
                    Config.SP_USERID, "");
            //别名设置
            JPushInterface.setAlias(context,userId,new AliasCallback(this));
            //推送继续
            JPushInterface.resumePush(context);
            callback.LoginCallBackSuccess();
        } else {
            callback.LoginCallBackError();
            Toast.makeText(context, back.getMsg().toString(),
                    Toast.LENGTH_SHORT).show();
        }
        // Closed after the callback has run, so the callback runs while the dialog is still
        // showing.
        if(dialog!=null)
            dialog.closeDialog();
    }
}
