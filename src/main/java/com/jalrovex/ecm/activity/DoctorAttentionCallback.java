/*
 * Parses the reply to the followed-doctors request and decides what the doctor list shows. A reply
 * with code "1" refreshes the cached copy under "mydoctorAttention", then shows either the data or
 * the empty views. Any other code falls back to that cached copy, so the last successful list can
 * still appear when the server rejects the request.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;

class DoctorAttentionCallback implements ResultCallback {
    final MyDoctorAttentionActivity activity;

    DoctorAttentionCallback(MyDoctorAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String result) {
        // The loading dialog is closed before the toast, so a failed request does not leave it on
        // screen.
        activity.loadingDialog.closeDialog();
        Toast.makeText(activity,"网络出现问题，请重试！",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Success(String data) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean bean = gson.fromJson(data, BackInfoBean.class);
        if(bean.getCode().equals("1")) {
            // Only a successful reply is written into the one-year cache entry.
            CacheOneYear.putWithOneYearExpiry(activity.cache, "mydoctorAttention", bean.getData()==null?"":bean.getData().toString());
            // A null data field is cached as an empty string. A later fallback read therefore
            // finds it empty and shows the no-data views.
            if(bean.getData()==null||bean.getData().toString().equals("")) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
                activity.noDataView.setVisibility(View.VISIBLE);
                activity.loadingDialog.closeDialog();
            }else {
            // showDoctors receives the raw data text, and this branch leaves the loading dialog
            // open.
            activity.showDoctors(bean.getData().toString());
            }
        }else{
            String result=activity.cache.getAsString("mydoctorAttention");
            if(result!=null&&!result.equals("")) {
                activity.showDoctors(result);
            }else {
                activity.listView.setVisibility(View.GONE);
                activity.noDataView.setVisibility(View.VISIBLE);
                activity.loadingDialog.closeDialog();
            }
        }
    }
}
