/*
 * Handles the keyword search reply for SearchActivity. Code "1" passes the data string to
 * onSearchResultLoaded and caches it under searchResult. Any other code falls back to the cached
 * result silently, and a network error does the same after a toast and closing the dialog. The
 * cache holds only the latest successful search under one key, so a fallback can show results for
 * a different keyword.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;

class SearchKeywordCallback implements ResultCallback {

    final SearchActivity activity;

    SearchKeywordCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String res) {
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        activity.progressDialog.closeDialog();
        String cacheData = activity.cache.getAsString("searchResult");
        activity.onSearchResultLoaded(cacheData);
    }

    @Override
    public void Success(String res) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        BackInfoBean backinfo = (BackInfoBean) gson.fromJson(res,
                BackInfoBean.class);
        if (backinfo.getCode().equals("1")) {
            activity.onSearchResultLoaded(backinfo.getData().toString());
            CacheOneYear.putWithOneYearExpiry(activity.cache, "searchResult", backinfo.getData().toString());
        } else {
            String cacheData = activity.cache.getAsString("searchResult");
            activity.onSearchResultLoaded(cacheData);
        }
    }
}
