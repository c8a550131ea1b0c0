/*
 * Loads the doctor list for CenturyHundredDoctorActivity and falls back to a cached copy. A reply
 * with code "1" stores its data under the cache key "CenturyHundredDoctorActivity" with a one-year
 * expiry and shows it. Any other code, or a network error, shows whatever JSON that key still
 * holds instead.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;

class CenturyHundredDoctorHttpCallback implements ResultCallback {

    final CenturyHundredDoctorActivity centuryHundredDoctorActivity;

    CenturyHundredDoctorHttpCallback(CenturyHundredDoctorActivity centuryHundredDoctorActivity) {
        this.centuryHundredDoctorActivity = centuryHundredDoctorActivity;
    }

    @Override
    public void Error(String errorMsg) {
        Toast.makeText(centuryHundredDoctorActivity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        centuryHundredDoctorActivity.progressDialog.closeDialog();
        String json = centuryHundredDoctorActivity.cache.getAsString("CenturyHundredDoctorActivity");
        centuryHundredDoctorActivity.showDoctors(json);
    }

    @Override
    public void Success(String json) {
        MyLog.i("TAG", "response-->" + json);
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backInfoBean = gson.fromJson(json, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            // The cache is written before the list is shown, so a later failed request can still
            // display this list.
            CacheOneYear.putWithOneYearExpiry(centuryHundredDoctorActivity.cache, "CenturyHundredDoctorActivity", backInfoBean.getData().toString());
            centuryHundredDoctorActivity.showDoctors(backInfoBean.getData().toString());
        } else {
            // showDoctors receives whatever the cache returns for the key, with no check made
            // here.
            String jsonCache = centuryHundredDoctorActivity.cache.getAsString("CenturyHundredDoctorActivity");
            centuryHundredDoctorActivity.showDoctors(jsonCache);
        }
    }
}
