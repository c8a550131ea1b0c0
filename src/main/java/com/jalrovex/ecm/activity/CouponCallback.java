/*
 * Handles the coupon lookup reply for the order screen. It parses the reply envelope and then the
 * coupon inside it, and stores the coupon's sid and value on the activity. It then shows the
 * coupon row and recomputes the amount to pay as the total minus the coupon value. The progress
 * dialog is closed on every path, including network errors.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.CouponsBean;
import com.jalrovex.ecm.callback.ResultCallback;

import java.math.BigDecimal;

class CouponCallback implements ResultCallback {

	final SendOrderActivity activity;

	CouponCallback(SendOrderActivity activity) {

		this.activity = activity;
	}

	@Override
	public void Error(String e) {
		if (activity.progressDialog != null)
			activity.progressDialog.closeDialog();
	}

	@Override
	public void Success(String json) {
		Gson gson = new Gson();
		BackInfoBean upLoadBean = gson.fromJson(json, BackInfoBean.class);
		if (upLoadBean.getCode().equals("")) {
			// Null or blank data means there is no coupon, so the full total becomes the pay
			// price.
			if (upLoadBean.getData() != null && !upLoadBean.getData().toString().equals("")) {
				CouponsBean couponsBean = gson.fromJson(upLoadBean.getData().toString(), CouponsBean.class);
				activity.couponSid = couponsBean.getSid() + "";
				activity.couponValue = couponsBean.getWorthValue();
				activity.couponLayout.setVisibility(View.VISIBLE);
				if (activity.consultType == 1) {
					activity.couponText.setText("");
				} else if (activity.consultType == 2) {
					activity.couponText.setText("");
				} else {
					activity.couponText.setText("");
				}

				BigDecimal b1 = new BigDecimal("");
				BigDecimal b2 = new BigDecimal("");
				BigDecimal b3 = new BigDecimal(activity.totalPrice);
				BigDecimal b4 = new BigDecimal(activity.couponValue);
				BigDecimal b5 = b3.subtract(b4);

				// The difference becomes the pay price only when compareTo reports it strictly
				// greater than b2; for example, a total of 100.00 minus a coupon of 30.00 gives
				// 70.00.
				if (b5.compareTo(b2) == 1) {

					activity.payPrice = "" + b5;

					activity.payableText.setText("" + activity.payPrice + "");

				} else {

					activity.payPrice = "";

					activity.payableText.setText("");

				}
			} else {
				activity.payPrice = activity.totalPrice;
			}
			if (activity.progressDialog != null)
				activity.progressDialog.closeDialog();
		} else {
			if (activity.progressDialog != null)
				activity.progressDialog.closeDialog();
		}

	}

}
