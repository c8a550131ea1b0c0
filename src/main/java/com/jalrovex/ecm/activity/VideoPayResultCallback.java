/*
 * Handles the server reply after a video-order payment result is reported. Code "1" just closes
 * the progress dialog; other codes log the server message, toast a generic failure and then the
 * message, and close the dialog. After either outcome, a finishFlag of "1" also finishes the
 * activity. A network error only toasts and closes the dialog, leaving the activity open whatever
 * the flag.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;

class VideoPayResultCallback implements ResultCallback {
    final SendVideoOrderActivity activity;
    private final String finishFlag;

    VideoPayResultCallback(SendVideoOrderActivity activity, String finishFlag) {
        this.activity = activity;
        this.finishFlag = finishFlag;
    }

    @Override
    public void Error(String i) {
        Toast.makeText(activity, "支付失败请重试！", Toast.LENGTH_SHORT).show();
        activity.progressDialog.closeDialog();
    }

    @Override
    public void Success(String i) {
        Gson gson = new Gson();
        BackInfoBean b = gson.fromJson(i, BackInfoBean.class);
        if (b.getCode().equals("1")) {
            activity.progressDialog.closeDialog();
        } else {
            Toast.makeText(activity, "支付失败请重试！", Toast.LENGTH_SHORT).show();
            MyLog.e("dddddddddd", b.getMsg());
            Toast.makeText(activity, b.getMsg(), Toast.LENGTH_SHORT).show();
            activity.progressDialog.closeDialog();
        }

        if (finishFlag.equals("1"))
            activity.finish();
    }
}
