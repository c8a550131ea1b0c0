/*
 * Handles the reply to the doctor list request for BJDoctorActivity. A parsed reply with code "1"
 * has its data cached under the key BJDoctorList and then shown. A failed request, or any other
 * code, falls back to the last cached copy. Both paths end in activity.showDoctors, so the screen
 * renders from the same string form whether it came from the network or the cache.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;

class BJDoctorListCallback implements ResultCallback {

    final BJDoctorActivity activity;

    BJDoctorListCallback(BJDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String res) {
        String cacheData = activity.cache.getAsString("BJDoctorList");
        activity.showDoctors(cacheData);
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Success(String res) {
        MyLog.e("kkkkkkkk", res + "----");
        // The date format only affects date fields in the reply; the data is passed on in its
        // toString form either way.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        BackInfoBean backinfo = (BackInfoBean) gson.fromJson(res,
                BackInfoBean.class);
        if (backinfo.getCode().equals("1")) {
            // Caching before showing lets a later failure replay this exact string.
            CacheOneYear.putWithOneYearExpiry(activity.cache, "BJDoctorList", backinfo.getData().toString());
            activity.showDoctors(backinfo.getData().toString());
        } else {
            Toast.makeText(activity, backinfo.getMsg(), Toast.LENGTH_SHORT).show();
            String cacheData = activity.cache.getAsString("BJDoctorList");
            activity.showDoctors(cacheData);
        }
    }
}
