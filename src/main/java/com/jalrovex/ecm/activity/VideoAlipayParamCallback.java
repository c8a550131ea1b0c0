/*
 * Receives the signed Alipay order string for a video-consultation order. On code "1" the string
 * is handed to VideoAlipayRunnable on a new thread, because the Alipay PayTask call blocks until
 * payment ends and must stay off the UI thread. Other codes and network errors toast a payment
 * failure and close the progress dialog.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class VideoAlipayParamCallback implements ResultCallback {
    final SendVideoOrderActivity activity;

    VideoAlipayParamCallback(SendVideoOrderActivity activity) {
        this.activity = activity;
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
            final String orderInfo = b.getData().toString();
            Runnable payRunnable = new VideoAlipayRunnable(this,orderInfo);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            Toast.makeText(activity, "支付失败请重试！", Toast.LENGTH_SHORT).show();
            activity.progressDialog.closeDialog();
        }
    }
}
