/*
 * Handles the common-illness list reply for SearchByIllNessActivity. Code "1" stores the data
 * string under the key CommonIlnessList and passes it to onIllnessLoaded. Any other code, or a
 * network error, reloads the cached string instead and shows a toast: the server message, or a
 * fixed network-error text. The key is spelled the same way in the write and both reads, and
 * renaming only one would break the fallback.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;

class CommonIllnessCallback implements ResultCallback {

    final SearchByIllNessActivity activity;

    CommonIllnessCallback(SearchByIllNessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String result) {
        String cacheData = activity.cache.getAsString("CommonIlnessList");
        activity.onIllnessLoaded(cacheData);
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Success(String result) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        BackInfoBean backInfo = (BackInfoBean) gson.fromJson(result,
                BackInfoBean.class);

        if (backInfo.getCode().equals("1")) {
            CacheOneYear.putWithOneYearExpiry(activity.cache, "CommonIlnessList", backInfo.getData().toString());
            activity.onIllnessLoaded(backInfo.getData().toString());
        } else {
            // Fallback order is cached data first, then the server message.
            String cacheData = activity.cache.getAsString("CommonIlnessList");
            activity.onIllnessLoaded(cacheData);
            Toast.makeText(activity, backInfo.getMsg(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
