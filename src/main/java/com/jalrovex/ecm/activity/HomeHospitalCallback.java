/*
 * Handles the home hospital-list response for the splash screen and always ends by calling
 * SplashActivity.parseHospitalList, with either fresh server data or the string cached under
 * "HomeHospital". A reply with code "1" first stores its data string in the cache with a one-year
 * expiry and then parses it. A network error or any other code parses the cached copy instead, so
 * the screen can still show the last good list.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;

class HomeHospitalCallback implements ResultCallback {
    final SplashActivity activity;

    HomeHospitalCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String i) {
        String cache = activity.cache.getAsString("HomeHospital");
        activity.parseHospitalList(cache);
    }

    @Override
    public void Success(String i) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean b = gson.fromJson(i, BackInfoBean.class);
        if (b.getCode().equals("1")) {
            CacheOneYear.putWithOneYearExpiry(activity.cache, "HomeHospital", b.getData().toString());
            activity.parseHospitalList(b.getData().toString());
        } else {
            String cache = activity.cache.getAsString("HomeHospital");
            activity.parseHospitalList(cache);
        }
    }
}
