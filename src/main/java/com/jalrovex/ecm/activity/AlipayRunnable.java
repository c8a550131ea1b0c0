/*
 * Runs the Alipay SDK payment on a worker thread that PrepayCallback starts, then posts the raw
 * result string to the owning activity's handler as a message with what = 1.
 */
package com.jalrovex.ecm.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝线程
 */
class AlipayRunnable implements Runnable {
    final PrepayCallback parent;
    private final String payInfo;

    AlipayRunnable(PrepayCallback prepaycallback, String s) {
        parent = prepaycallback;
        payInfo = s;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(
                parent.activity);
        // The loading dialog is closed before pay(), which waits on this thread until the Alipay
        // flow returns a result.
        parent.activity.loadingDialog.closeDialog();
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payInfo);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        parent.activity.handler.sendMessage(msg);
    }
}
