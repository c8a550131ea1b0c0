/*
 * Loads one page of free-ask items and keeps a copy of each page in the cache under
 * "AllFreeAskList" plus the fragment's pageNum. On a code of "1" the data is stored for a year,
 * shown, and pageNum advances. On any other code, or on a network error, the cached copy of the
 * same page is shown instead and pageNum stays put. When pageNum is 0, myAsks is cleared first, so
 * a refresh replaces the list rather than appending to it.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ToastUtil;

import java.util.List;

class FreeAskCachedCallback implements ResultCallback {
    final FreeAskFragment fragment;

    FreeAskCachedCallback(FreeAskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void Error(String error) {
        if (this.fragment.pageNum == 0) {
            this.fragment.myAsks.clear();
        }
        // fall back to the cached copy of the current page
        this.fragment.showData((List) new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(this.fragment.cache.getAsString("AllFreeAskList" + this.fragment.pageNum), new FreeAskCacheTypeToken(this).getType()));
        ToastUtil.getShortToastByString(this.fragment.getActivity(), "网络请求失败！请重试！");
    }

    @Override
    public void Success(String result) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backBean = gson.fromJson(result, BackInfoBean.class);
        if (backBean.getCode().equals("1")) {
            // The cache is written before pageNum is incremented, so each page is stored under its
            // own number: with pageNum 2 the key is "AllFreeAskList2".
            CacheOneYear.putWithOneYearExpiry(this.fragment.cache, "AllFreeAskList" + this.fragment.pageNum, backBean.getData().toString());
            if (this.fragment.pageNum == 0) {
                this.fragment.myAsks.clear();
            }
            this.fragment.showData((List) gson.fromJson(backBean.getData().toString(), new FreeAskDataTypeToken(this).getType()));
            this.fragment.pageNum++;
            return;
        }
        if (this.fragment.pageNum == 0) {
            this.fragment.myAsks.clear();
        }
        this.fragment.showData((List) gson.fromJson(this.fragment.cache.getAsString("AllFreeAskList" + this.fragment.pageNum), new FreeAskCacheFallbackTypeToken(this).getType()));
        ToastUtil.getShortToastByString(this.fragment.getActivity(), backBean.getMsg());
    }
}
