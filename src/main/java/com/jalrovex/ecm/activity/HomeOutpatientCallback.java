/*
 * Handles the home outpatient-doctor response for the splash screen and always ends by calling
 * SplashActivity.parseDoctorList, with either fresh server data or the string cached under
 * "HomeOutpatientList". A reply with code "1" first stores its data string in the cache with a
 * one-year expiry and then parses it. A network error or any other code parses the cached copy
 * instead, so the last good list is reused.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;

class HomeOutpatientCallback implements ResultCallback {
    final SplashActivity activity;

    HomeOutpatientCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String i) {
        String cache = activity.cache.getAsString("HomeOutpatientList");
        activity.parseDoctorList(cache);
    }

    @Override
    public void Success(String i) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean b = gson.fromJson(i, BackInfoBean.class);
        if (b.getCode().equals("1")) {
            CacheOneYear.putWithOneYearExpiry(activity.cache, "HomeOutpatientList", b.getData().toString());
            activity.parseDoctorList(b.getData().toString());
        } else {
            String cache = activity.cache.getAsString("HomeOutpatientList");
            activity.parseDoctorList(cache);
        }
    }
}
