/*
 * Handles the token request made during splash. Code "1" stores the returned data in the
 * process-wide MyApplication.token, starts the timer POI service and proceeds to IM login. Any
 * other code toasts the server message and a network error toasts a retry hint, and neither of
 * those paths continues the splash flow.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.application.MyApplication;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ServiceUtil;

class SplashTokenCallback implements ResultCallback {
    final SplashActivity activity;

    SplashTokenCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String i) {
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Success(String i) {
        Gson gson = new Gson();
        BackInfoBean b = gson.fromJson(i, BackInfoBean.class);
        if (b.getCode().equals("1")) {
            MyApplication.token = b.getData().toString();
            ServiceUtil.invokeTimerPOIService(activity);
            activity.retryImLogin();
        } else {
            Toast.makeText(activity, b.getMsg().toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
