/*
 * Handles the prescription-list reply for AllPrescriptionActivity. The JSON is parsed into a
 * BackInfoBean. Code "1" hands the data to showPrescriptions. Any other code, or a network error,
 * hides the list, shows the empty layout and toasts a message. Both Success and Error close the
 * progress dialog.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

/**
 * 处方列表获取
 */
class AllPrescriptionHttpCallback implements ResultCallback {

    final AllPrescriptionActivity activity;

    AllPrescriptionHttpCallback(AllPrescriptionActivity allPrescriptionActivity) {
        activity = allPrescriptionActivity;
    }

    @Override
    public void Success(String s) {
        Gson gson = new Gson();
        BackInfoBean backInfoBean = gson.fromJson(s, BackInfoBean.class);
        // The code is compared as the string "1", and the data object is passed on as its
        // toString() text.
        if (backInfoBean.getCode().equals("1")) {
            activity.showPrescriptions(backInfoBean.getData().toString());
        } else {
            activity.listView.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
            Toast.makeText(activity, backInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
        activity.progressDialog.closeDialog();
    }

    @Override
    public void Error(String s) {
        activity.listView.setVisibility(View.GONE);
        activity.emptyLayout.setVisibility(View.VISIBLE);
        activity.progressDialog.closeDialog();
        Toast.makeText(activity, "网络出现问题！", Toast.LENGTH_SHORT).show();
    }
}
