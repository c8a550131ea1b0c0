/*
 * Gives HospiatlSelectBaoxiaoActivity its hospital list JSON. It prefers the server reply and
 * falls back to the copy kept in the activity's cache under "BXHospitalList". On code "1", the
 * data string is stored in the cache with a one-year expiry and then parsed. A failed request or
 * any other code parses the cached string instead.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;

class HospitalListCallback implements ResultCallback {

    final HospiatlSelectBaoxiaoActivity activity;

    HospitalListCallback(HospiatlSelectBaoxiaoActivity hospiatlselectbaoxiaoactivity) {
        activity = hospiatlselectbaoxiaoactivity;
    }

    public void Error(String s) {
        s = activity.cache.getAsString("BXHospitalList");
        activity.parseHospitals(s);
    }

    public void Success(String s) {
        Object obj = (new GsonBuilder()).setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backinfobean = (BackInfoBean)((Gson) (obj)).fromJson(s, BackInfoBean.class);
        if (backinfobean.getCode().equals("1")) {
            CacheOneYear.putWithOneYearExpiry(activity.cache, "BXHospitalList", backinfobean.getData().toString());
            activity.parseHospitals(backinfobean.getData().toString());
        } else {
            s = activity.cache.getAsString("BXHospitalList");
            activity.parseHospitals(s);
        }
    }
}
