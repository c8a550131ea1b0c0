/*
 * Fills the three trust-filter buttons with counts from the server. On code "1" the data must be a
 * comma-separated string with at least three parts; for example "12,5,3" labels the buttons
 * 信任(12), 一般(5) and 不信任(3). Other codes and network errors only show a toast and leave the labels
 * unchanged.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class TrustLevelCallback implements ResultCallback {
    final StopServiceDoctorActivity activity;

    TrustLevelCallback(StopServiceDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String i) {
        Toast.makeText(activity, "网络出现问题！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Success(String i) {
        Gson gson = new Gson();
        BackInfoBean b = gson.fromJson(i, BackInfoBean.class);
        if (b.getCode().equals("1")) {
            String j = b.getData().toString();
            activity.filterButton1.setText("信任(" + j.split(",")[0] + ")");
            activity.filterButton2.setText("一般(" + j.split(",")[1] + ")");
            activity.filterButton3.setText("不信任(" + j.split(",")[2] + ")");
        } else {
            Toast.makeText(activity, b.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
