/*
 * Handles the reply to DoctorCouponsActivity's share submission. Code "1" shows a success toast
 * and finishes the activity, other codes show the server message, and the progress dialog is
 * closed on every path.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

/**
 * 提交请求的回调函数
 */
class ShareCallback implements ResultCallback {
    final DoctorCouponsActivity activity;

    ShareCallback(DoctorCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Success(String response) {
        Gson gson = new Gson();
        BackInfoBean backInfoBean = gson.fromJson(response, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, backInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
        // Still reached after finish(), since finish only schedules the activity's teardown, so
        // the dialog is dismissed before the activity goes away.
        activity.progressDialog.closeDialog();
    }

    @Override
    public void Error(String statusCode) {
        activity.progressDialog.closeDialog();
        Toast.makeText(activity, "网络出现问题！", Toast.LENGTH_SHORT).show();
    }
}
