/*
 * Sets the payable amount on OutpatientPayActivity from the coupon lookup response. With no usable
 * coupon it falls back to originalPrice. With a coupon it stores the coupon's sid and worth, shows
 * the coupon row and charges the original price minus the coupon value, never below zero. Every
 * Success path closes the loading dialog when one exists.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.CouponsBean;
import com.jalrovex.ecm.callback.ResultCallback;

import java.math.BigDecimal;

/**
 * 优惠券查询回调类
 */
class CouponQueryCallback implements ResultCallback {
    final OutpatientPayActivity activity;

    CouponQueryCallback(OutpatientPayActivity outpatientpayactivity) {
        activity = outpatientpayactivity;
    }

    @Override
    public void Error(String error) {
        // On a network error the payment goes ahead at full price, with no coupon applied.
        activity.payAmount = activity.originalPrice;
        activity.amountText.setText("￥" + activity.originalPrice);
        if (activity.loadingDialog != null) {
            activity.loadingDialog.closeDialog();
        }
    }

    @Override
    public void Success(String arg0) {
        Gson gson = new Gson();
        BackInfoBean backInfoBean = gson.fromJson(arg0, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            // A success code with null or empty data means the user has no coupon, so the full
            // price is kept.
            if (backInfoBean.getData() == null
                    || backInfoBean.getData().toString().equals("")) {
                activity.payAmount = activity.originalPrice;
                activity.amountText.setText("￥" + activity.payAmount);
            } else {
                CouponsBean coupon = gson.fromJson(backInfoBean.getData().toString(), CouponsBean.class);

                activity.couponSid = "" + coupon.getSid();

                activity.couponWorth = coupon.getWorthValue();

                activity.couponLayout.setVisibility(View.VISIBLE);
                activity.couponNameText.setText("使用名医出诊优惠券");

                // 比较用的零值
                BigDecimal payAmountint = new BigDecimal("0.00");
                BigDecimal coupnassmic = new BigDecimal("0.00");
                // 原价减去优惠券面值
                coupnassmic = new BigDecimal(
                        activity.originalPrice).subtract(new BigDecimal(activity.couponWorth));

                // compareTo returns 1 only when the difference is positive. For example, "100.00"
                // minus 30 gives 70.00, which becomes the pay amount. A coupon worth 100 or 120
                // gives 0.00 or -20.00, so both take the free branch.
                if (coupnassmic.compareTo(payAmountint) == 1) {
                    activity.payAmount = "" + coupnassmic;
                    activity.couponAmountText.setText(activity.payAmount + "元");
                    activity.amountText.setText("￥" + activity.payAmount);
                } else {
                    activity.payAmount = "0.00";
                    activity.couponAmountText.setText("0元");
                    activity.amountText.setText("￥0");
                }
            }

            if (activity.loadingDialog != null) {
                activity.loadingDialog.closeDialog();
            }
        } else {
            activity.payAmount = activity.originalPrice;
            activity.amountText.setText("￥" + activity.originalPrice);
            if (activity.loadingDialog != null) {
                activity.loadingDialog.closeDialog();
            }
        }
    }
}
