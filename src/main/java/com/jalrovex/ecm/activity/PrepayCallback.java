/*
 * Handles the Alipay prepay response for OutpatientPayActivity. On success, the returned pay info
 * string is passed to AlipayRunnable on a new thread.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

/**
 * 预支付回调类
 */
class PrepayCallback implements ResultCallback {
    final OutpatientPayActivity activity;

    PrepayCallback(OutpatientPayActivity outpatientpayactivity) {
        activity = outpatientpayactivity;
    }

    @Override
    public void Error(String error) {
        Toast.makeText(activity, "支付失败请重试！", Toast.LENGTH_SHORT).show();
        activity.loadingDialog.closeDialog();
    }

    @Override
    public void Success(String arg0) {
        Gson gson = new Gson();

        final BackInfoBean backInfoBean = gson.fromJson(arg0, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {

            final String payInfo = backInfoBean.getData().toString();
            // AlipayRunnable reaches the activity through this callback's activity field. On
            // success the loading dialog stays open until that runnable closes it.
            Runnable payRunnable = new AlipayRunnable(this, payInfo);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            Toast.makeText(activity, "支付失败请重试！", Toast.LENGTH_SHORT).show();
            activity.loadingDialog.closeDialog();
        }

    }
}
