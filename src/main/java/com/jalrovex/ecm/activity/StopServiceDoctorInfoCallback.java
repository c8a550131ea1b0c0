/*
 * Fetches doctor details for StopServiceDoctorActivity, using doctorInfoId as the cache key. Code
 * "1" caches the data for one year and displays it via showDoctorInfo. A network error displays
 * the cached copy instead and toasts a warning, while any other code only toasts the server
 * message without reading the cache. The progress dialog is closed on every path.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;

class StopServiceDoctorInfoCallback implements ResultCallback {
    final StopServiceDoctorActivity activity;

    StopServiceDoctorInfoCallback(StopServiceDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String i) {
        String cache = activity.cache.getAsString(activity.doctorInfoId);
        activity.showDoctorInfo(cache);
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        activity.progressDialog.closeDialog();
    }

    @Override
    public void Success(String i) {
        Gson gson = new Gson();
        BackInfoBean b = gson.fromJson(i, BackInfoBean.class);
        if (b.getCode().equals("1")) {
            CacheOneYear.putWithOneYearExpiry(activity.cache, activity.doctorInfoId, b.getData().toString());
            activity.showDoctorInfo(b.getData().toString());
        } else {
            Toast.makeText(activity, b.getMsg(), Toast.LENGTH_SHORT).show();
        }
        activity.progressDialog.closeDialog();
    }
}
