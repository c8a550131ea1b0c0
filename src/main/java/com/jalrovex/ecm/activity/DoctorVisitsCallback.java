/*
 * Loads a doctor's visiting times into DoctorHomeActivity. The data is parsed as a list of
 * DoctorVisitsTimePojo through DoctorVisitsTypeToken, and each entry becomes a
 * DoctorVisitsTimeView added to visitsContainer. A null or empty list, a code other than "1" or a
 * network error hides visitsLayout. The loading dialog is closed on every path.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.DoctorVisitsTimePojo;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.view.DoctorVisitsTimeView;

/**
 * 请求出诊时间的回调函数
 */
class DoctorVisitsCallback implements ResultCallback {
    final DoctorHomeActivity activity;

    DoctorVisitsCallback(DoctorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Success(String response) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backInfoBean = gson.fromJson(response, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            activity.visitsTimeList = gson.fromJson(backInfoBean.getData().toString(), new DoctorVisitsTypeToken(this).getType());
            if (activity.visitsTimeList != null && activity.visitsTimeList.size() > 0) {
                activity.visitsLayout.setVisibility(View.VISIBLE);
                // Rows are appended to whatever visitsContainer already holds, one view per list
                // entry in list order.
                for (int i = 0; i < activity.visitsTimeList.size(); i++) {
                    DoctorVisitsTimeView dun = new DoctorVisitsTimeView(activity);
                    dun.setData((DoctorVisitsTimePojo) activity.visitsTimeList.get(i));
                    activity.visitsContainer.addView(dun);
                }
            } else {
                activity.visitsLayout.setVisibility(View.GONE);
            }
        } else {
            activity.visitsLayout.setVisibility(View.GONE);
        }
        activity.loadingDialog.closeDialog();
    }

    @Override
    public void Error(String statusCode) {
        activity.visitsLayout.setVisibility(View.GONE);
        activity.loadingDialog.closeDialog();
    }
}
