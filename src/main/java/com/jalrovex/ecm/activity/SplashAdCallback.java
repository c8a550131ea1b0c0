/*
 * Handles the splash-screen ad request. On code "1" the ad JSON is cached under "AppHomeADBean"
 * for a year and parsed; on any other code the server message is toasted and the cached ads are
 * parsed instead, and a network error likewise uses the cache with a network toast. Every path
 * then calls requestDoctorData, so the splash sequence continues whether or not the ad fetch
 * succeeded.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;

class SplashAdCallback implements ResultCallback {
    final SplashActivity activity;

    SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String i) {
        String cache = activity.cache.getAsString("AppHomeADBean");
        activity.parseAdList(cache);
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        activity.requestDoctorData();
    }

    @Override
    public void Success(String i) {
        Gson gson = new Gson();
        BackInfoBean b = gson.fromJson(i, BackInfoBean.class);
        if (b.getCode().equals("1")) {
            CacheOneYear.putWithOneYearExpiry(activity.cache, "AppHomeADBean", b.getData().toString());
            activity.parseAdList(b.getData().toString());
        } else {
            Toast.makeText(activity, b.getMsg(), Toast.LENGTH_SHORT).show();
            String cache = activity.cache.getAsString("AppHomeADBean");
            activity.parseAdList(cache);
        }
        activity.requestDoctorData();
    }
}
