/*
 * Handles the drug-order submission reply. Code "1" toasts success and finishes both this activity
 * and the one held in the static DrugDetailInfoActivity.thisActivity, returning past the detail
 * screen. Other codes toast the server message and network errors toast a retry hint; both leave
 * the screen open.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class SureDrugOrderCallback implements ResultCallback {
    final SureDrugOrderActivity activity;

    SureDrugOrderCallback(SureDrugOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String i) {
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Success(String i) {
        Gson gson = new Gson();
        BackInfoBean b = gson.fromJson(i, BackInfoBean.class);
        if (b.getCode().equals("1")) {
            Toast.makeText(activity, "订单提交成功！", Toast.LENGTH_SHORT).show();
            activity.finish();
            DrugDetailInfoActivity.thisActivity.finish();
        } else {
            Toast.makeText(activity, b.getMsg().toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
