/*
 * Loads the hot-search data for SearchActivity. Code "1" hands the data string to
 * onHotSearchLoaded and then caches it under searchhot. Any other code, or a network error,
 * replays the cached copy, and neither failure path shows a toast. Here the fresh data is shown
 * before it is cached, so a fault while showing would skip the cache write.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;

class SearchHotCallback implements ResultCallback {

    final SearchActivity activity;

    SearchHotCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String res) {
        String cache = activity.cache.getAsString("searchhot");
        activity.onHotSearchLoaded(cache);
    }

    @Override
    public void Success(String res) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        BackInfoBean backInfo = (BackInfoBean) gson.fromJson(res,
                BackInfoBean.class);
        if (backInfo.getCode().equals("1")) {
            MyLog.i("TAG", "hot===" + backInfo.getData().toString());
            activity.onHotSearchLoaded(backInfo.getData().toString());
            CacheOneYear.putWithOneYearExpiry(activity.cache, "searchhot",
                    backInfo.getData().toString());
        } else {
            String cache = activity.cache.getAsString("searchhot");
            activity.onHotSearchLoaded(cache);
        }
    }
}
