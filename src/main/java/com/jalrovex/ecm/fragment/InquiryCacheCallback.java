/*
 * Loads the inquiry chat list and falls back to a locally cached copy. A successful reply is shown
 * and then stored under cacheKey with a one-year expiry. A request error or a code other than "1"
 * shows the cached copy instead, but only when a user id is stored. Each path ends by closing the
 * progress dialog.
 */
package com.jalrovex.ecm.fragment;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

class InquiryCacheCallback implements ResultCallback {
    final InquiryFragment inquiryFragment;

    InquiryCacheCallback(InquiryFragment fragment) {
        inquiryFragment = fragment;
    }

    @Override
    public void Error(String response) {
        // Logged-in users fall back to the cached chat list
        if (!SharedPreferencesUtil.getPrefString(inquiryFragment.getActivity(), Config.SP_USERID, "").equals("")) {
            // The cached string is whatever the last successful reply stored under cacheKey.
            String content = inquiryFragment.cache.getAsString(inquiryFragment.cacheKey);
            InquiryFragment.showCachedData(inquiryFragment, content);
        }
        Toast.makeText(inquiryFragment.getActivity(), "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        inquiryFragment.progressDialog.closeDialog();
    }

    @Override
    public void Success(String response) {
        Gson gson = new Gson();
        BackInfoBean backInfoBean = gson.fromJson(response, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            // The fresh data is shown first and then written over the previous cache entry.
            InquiryFragment.showCachedData(inquiryFragment, backInfoBean.getData().toString());
            CacheOneYear.putWithOneYearExpiry(inquiryFragment.cache, inquiryFragment.cacheKey, backInfoBean.getData().toString());
        } else {
            // Same fallback as Error: an empty stored user id means no cached list is shown, and
            // only the server message appears.
            if (!SharedPreferencesUtil.getPrefString(inquiryFragment.getActivity(), Config.SP_USERID, "").equals("")) {
                String content = inquiryFragment.cache.getAsString(inquiryFragment.cacheKey);
                InquiryFragment.showCachedData(inquiryFragment, content);
            }
            Toast.makeText(inquiryFragment.getActivity(), backInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
        inquiryFragment.progressDialog.closeDialog();
    }
}
