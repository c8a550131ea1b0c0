/*
 * Handles the office illness list reply for SearchByIllNessActivity, feeding onOfficeIllnessLoaded
 * either the fresh data string or the copy cached under OfficeIllnessList. A code "1" reply is
 * cached before it is shown, so later failures can replay it. A network error falls back to the
 * cache silently with no toast; only a non-"1" code shows the server message.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;

class OfficeIllnessCallback implements ResultCallback {

    final SearchByIllNessActivity activity;

    OfficeIllnessCallback(SearchByIllNessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String result) {
        String cacheData = activity.cache.getAsString("OfficeIllnessList");
        activity.onOfficeIllnessLoaded(cacheData);
    }

    @Override
    public void Success(String result) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        BackInfoBean backInfo = (BackInfoBean) gson.fromJson(result,
                BackInfoBean.class);

        if (backInfo.getCode().equals("1")) {
            CacheOneYear.putWithOneYearExpiry(activity.cache, "OfficeIllnessList", backInfo.getData().toString());
            activity.onOfficeIllnessLoaded(backInfo.getData().toString());
        } else {
            String caData = activity.cache.getAsString("OfficeIllnessList");
            activity.onOfficeIllnessLoaded(caData);
            Toast.makeText(activity, backInfo.getMsg(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
