/*
 * Handles the server reply to submitting a video-consultation order and decides how payment
 * proceeds. With code "1" the returned data becomes activity.orderId, and an orderId of "1" means
 * the user already took part, so a toast is shown and the dialog closed. Otherwise a zero price
 * skips payment and calls updateOrderState(orderId, "1", "3"), while a non-zero price goes to
 * WeChat pay when payType is 0 and to Alipay for any other payType. Network errors and other codes
 * show a retry toast and close the progress dialog.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ToastUtil;

class SendVideoOrderCallback implements ResultCallback {
    final SendVideoOrderActivity activity;

    SendVideoOrderCallback(SendVideoOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String i) {
        ToastUtil.getShortToastByString(activity, "提交订单失败，请重试！");
        activity.progressDialog.closeDialog();
    }

    @Override
    public void Success(String i) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean b = gson.fromJson(i, BackInfoBean.class);
        if (b.getCode().equals("1")) {
            activity.orderId = b.getData().toString();
            if (activity.orderId.equals("1")) {
                Toast.makeText(activity, "您已经参与了此次活动，不可以再次参加！", Toast.LENGTH_SHORT).show();
                activity.progressDialog.closeDialog();
            } else {
                if (activity.payType == 0) {
                    // Only these two exact spellings count as free; for example "0.0" would still
                    // be sent to payment.
                    if (activity.videoMoney.equals("0.00") || activity.videoMoney.equals("0")) {
                        activity.updateOrderState(activity.orderId, "1", "3");
                    } else {
                        activity.startWxPay("E中医视频问诊服务", activity.videoMoney, activity.orderId);
                    }
                } else {
                    if (activity.videoMoney.equals("0.00") || activity.videoMoney.equals("0")) {
                        activity.updateOrderState(activity.orderId, "1", "3");
                    } else {
                        activity.requestAlipayParam("E中医视频问诊服务", "E中医视频问诊服务", activity.videoMoney, activity.orderId);
                    }
                }
            }
        } else {
            ToastUtil.getShortToastByString(activity, "提交订单失败，请重试！");
            activity.progressDialog.closeDialog();
        }
    }
}
