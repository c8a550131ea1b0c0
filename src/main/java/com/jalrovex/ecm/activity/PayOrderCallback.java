/*
 * Handles the order-creation response for OutpatientPayActivity. The response data is either a
 * status code or the new order id. For an order id it either marks the order paid at once or
 * starts Alipay or WeChat payment, depending on the pay type and the amount. Error paths close the
 * loading dialog. Paths that go on leave it open for the next step's handler.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

/**
 * 创建订单回调类
 */
class PayOrderCallback implements ResultCallback {
    final OutpatientPayActivity activity;
    /**
     * This string pay type is separate from activity.payType, the int field that chooses between
     * Alipay and WeChat below.
     */
    private final String payType;

    PayOrderCallback(OutpatientPayActivity outpatientpayactivity, String s) {
        activity = outpatientpayactivity;
        payType = s;
    }

    @Override
    public void Error(String error) {
        Toast.makeText(activity, "支付失败请重试！", Toast.LENGTH_SHORT).show();
        activity.loadingDialog.closeDialog();
    }

    @Override
    public void Success(String arg0) {
        Gson gson = new Gson();

        BackInfoBean backInfoBean = gson.fromJson(arg0, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            // The data values "0" and "1" are status codes rather than order ids: "0" means the
            // user already joined this activity, "1" means it is full.
            if (backInfoBean.getData().toString().equals("0")) {
                Toast.makeText(activity, "您已经参与了此次活动，不可以再次参加！", Toast.LENGTH_SHORT).show();
                activity.loadingDialog.closeDialog();
            } else if (backInfoBean.getData().toString().equals("1")) {
                Toast.makeText(activity, "该活动人数已满，感谢您对E中医支持！", Toast.LENGTH_SHORT).show();
                activity.loadingDialog.closeDialog();
            } else {


                // The order id is stored on the activity so that the later pay-state update can
                // use it.
                activity.orderId = backInfoBean.getData().toString();
                // On these paths the dialog stays open. PayResultCallback, PrepayCallback with
                // AlipayRunnable, and WeixinPrepayTask each close it on their own paths.
                if (payType.equals("3")) {
                    activity.updatePayState(activity.orderId, "1");
                } else {
                    // payType 1 selects Alipay; any other value selects WeChat Pay.
                    if (activity.payType == 1) {
                        // Only the exact strings "0.00" and "0" count as free. A free order is
                        // created directly and skips online payment.
                        if (activity.money.equals("0.00") || activity.money.equals("0")) {
                            activity.updatePayState(activity.orderId, "1");
                        } else {
                            activity.requestAlipayParam("E中医门诊预约名医", "E中医门诊预约名医", activity.money, activity.orderId);
                        }
                    } else {
                        if (activity.money.equals("0.00") || activity.money.equals("0")) {
                            activity.updatePayState(activity.orderId, "1");
                        } else {
                            activity.payWithWeChat(activity.orderId, activity.money, "E中医门诊预约名医");
                        }
                    }
                }
            }
        } else {
            Toast.makeText(activity, "支付失败请重试！", Toast.LENGTH_SHORT).show();
            activity.loadingDialog.closeDialog();
        }
    }
}
