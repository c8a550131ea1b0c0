/*
 * Handles the coupon request's reply for DoctorCouponsActivity: on a server code of "1" it stores
 * the data's string form in the activity's receiveCode, otherwise it shows the server message.
 * Both Success and Error close the activity's progress dialog.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class CouponsLoadCallback implements ResultCallback {
    final DoctorCouponsActivity activity;

    CouponsLoadCallback(DoctorCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Success(String response) {
        Gson gson = new Gson();
        BackInfoBean backInfoBean = gson.fromJson(response, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            activity.receiveCode = backInfoBean.getData().toString();
        } else {
            Toast.makeText(activity, backInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
        // Closed after either branch, so the dialog goes away whether or not the code matched.
        activity.progressDialog.closeDialog();
    }

    @Override
    public void Error(String statusCode) {
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        activity.progressDialog.closeDialog();
    }
}
