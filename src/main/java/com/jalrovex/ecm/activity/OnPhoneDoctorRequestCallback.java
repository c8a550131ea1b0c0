/*
 * Handles the doctor-list reply for OnPhoneDoctorListActivity. On code "1" the data text is cached
 * under the key "OnPhoneDoctorListActivity" with a one-year expiry, then handed to
 * handleDoctorList. Any other code hands over the previously cached text instead, so the list
 * falls back to stored data. A network error only toasts and closes the progress dialog.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;

/**
 * 获取医生列表
 */
class OnPhoneDoctorRequestCallback implements ResultCallback {

    final OnPhoneDoctorListActivity activity;

    OnPhoneDoctorRequestCallback(OnPhoneDoctorListActivity onPhoneDoctorListActivity) {
        activity = onPhoneDoctorListActivity;
    }

    @Override
    public void Success(String s) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backInfoBean = gson.fromJson(s, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            CacheOneYear.putWithOneYearExpiry(activity.cache, "OnPhoneDoctorListActivity", backInfoBean.getData().toString());
            activity.handleDoctorList(backInfoBean.getData().toString());
        } else {
            // Success does not close the progress dialog itself in either branch; only Error does
            // here.
            String cacheList = activity.cache.getAsString("OnPhoneDoctorListActivity");
            activity.handleDoctorList(cacheList);
        }
    }

    @Override
    public void Error(String s) {
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        activity.progressDialog.closeDialog();
    }
}
