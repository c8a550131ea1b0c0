/*
 * Runs on a worker thread and performs the blocking Alipay payment. It then posts the result
 * string to the activity's handler as a message with what=1, so the result is processed on the
 * handler's thread.
 */
package com.jalrovex.ecm.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class VideoAlipayRunnable implements Runnable {
    final VideoAlipayParamCallback payCallback;
    private final String orderInfo;

    VideoAlipayRunnable(VideoAlipayParamCallback payCallback, String orderInfo) {
        this.payCallback = payCallback;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(payCallback.activity);
        // The dialog is closed before pay(), because that call shows the Alipay screen and does
        // not return until payment finishes.
        payCallback.activity.progressDialog.closeDialog();
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payCallback.activity.handler.sendMessage(msg);
    }
}
