/*
 * Loads the section list for YSTFragment. A successful response is cached under "YSTSection"
 * through CacheOneYear and then parsed. A network error or a server error code falls back to the
 * cached copy, and parseSections in the fragment builds the result.
 */
package com.jalrovex.ecm.fragment;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.utils.MyLog;

class YSTSectionHttpCallback implements ResultCallback {
    final YSTFragment fragment;

    YSTSectionHttpCallback(YSTFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void Error(String errorInfo) {
        Toast.makeText(fragment.getActivity(), "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();

        // On a network error with nothing cached, parseSections is skipped, and only the toast and
        // the dialog close remain.
        String sectionsInfo = fragment.cache.getAsString("YSTSection");
        if (sectionsInfo != null) {
            fragment.parseSections(sectionsInfo);
        }

        fragment.progressDialog.closeDialog();
    }

    @Override
    public void Success(String response) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backInfo = gson.fromJson(response, BackInfoBean.class);
        if (backInfo.getCode().equals("1")) {
            // The raw data text is cached, so the fallback paths give parseSections the same
            // format as a fresh response.
            CacheOneYear.putWithOneYearExpiry(fragment.cache, "YSTSection", backInfo.getData().toString());
            MyLog.i("TAG", "response--->" + response);
            fragment.parseSections(backInfo.getData().toString());
        } else {
            Toast.makeText(fragment.getActivity(), backInfo.getMsg(), Toast.LENGTH_SHORT).show();
            String sectionsInfo = fragment.cache.getAsString("YSTSection");
            fragment.parseSections(sectionsInfo);
        }
    }
}
