/*
 * Fills DoctorDetailActivity's three evaluation tabs with counts from a comma-separated data
 * string; for example "12,3,1" gives 信任(12), 一般(3) and 不信任(1). Server errors and network failures
 * only show a toast, and no dialog is touched.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class DoctorTrustCallback implements ResultCallback {
    final DoctorDetailActivity activity;

    DoctorTrustCallback(DoctorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Success(String response) {
        Gson gson = new Gson();
        BackInfoBean backInfoBean = gson.fromJson(response, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            // The string must hold at least three comma-separated parts, taken in order trust,
            // neutral, distrust; it is split once for each tab.
            String string = backInfoBean.getData().toString();
            activity.firstTab.setText("信任(" + string.split(",")[0]
                    + ")");
            activity.secondTab.setText("一般(" + string.split(",")[1]
                    + ")");
            activity.thirdTab.setText("不信任("
                    + string.split(",")[2] + ")");
        } else {
            Toast.makeText(activity, backInfoBean.getMsg(), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void Error(String statusCode) {
        Toast.makeText(activity, "网络出现问题！", Toast.LENGTH_SHORT).show();
    }
}
