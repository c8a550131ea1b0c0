/*
 * Receives the doctor list for one illness and, in every case, forwards a JSON string to the
 * activity's onDoctorsLoaded. A reply with code "1" is cached for one year under "DoctorList" plus
 * illnessId and then passed on. A network error or any other code passes whatever the cache
 * returns for that key instead.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;

/**
 * Loads the doctor list and falls back to the illness's copy cached under "DoctorList" and its id
 * when the request or server fails.
 */
class IllNessDoctorListCallback implements ResultCallback {
    final IllNessDoctorActivity activity;

    IllNessDoctorListCallback(IllNessDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String res) {
        // 获取缓存
        String doctorList = activity.cache.getAsString("DoctorList" + activity.illnessId);
        activity.onDoctorsLoaded(doctorList);
    }

    @Override
    public void Success(String res) {
        Gson gson2 = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        BackInfoBean bean = gson2.fromJson(res, BackInfoBean.class);
        if (bean.getCode().equals("1")) {
            CacheOneYear.putWithOneYearExpiry(activity.cache, "DoctorList" + activity.illnessId, bean.getData().toString());
            activity.onDoctorsLoaded(bean.getData().toString());
            MyLog.i("TAG", "DoctorList--->" + bean.getData().toString());
        } else {
            // A server failure also shows its message before falling back to the cache.
            Toast.makeText(activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
            String doctorList = activity.cache.getAsString("DoctorList" + activity.illnessId);
            activity.onDoctorsLoaded(doctorList);
        }
    }
}
