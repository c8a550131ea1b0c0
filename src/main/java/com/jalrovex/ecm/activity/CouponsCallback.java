/*
 * Works out the amount due from activity.payMoney and the offered coupon, then shows it in
 * totalText. Both outcomes are rounded to two places, half up.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.CouponsBean;
import com.jalrovex.ecm.callback.ResultCallback;

import java.math.BigDecimal;

/** GETCOUPONSTOPAY: a usable coupon lowers the amount to pay (never below 0.00). */
class CouponsCallback implements ResultCallback {

	final SendOrderActivity activity;

	CouponsCallback(SendOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String e) {
		// On error only the dialog closes; amount and the total keep their previous values.
		activity.progressDialog.closeDialog();
	}

	@Override
	public void Success(String json) {
		activity.progressDialog.closeDialog();
		Gson gson = new Gson();
		BackInfoBean bean = gson.fromJson(json, BackInfoBean.class);
		// A null or empty payMoney counts as 0; any other value must parse as a decimal.
		BigDecimal price = new BigDecimal(activity.payMoney == null || activity.payMoney.length() == 0
				? "0" : activity.payMoney);
		activity.amount = price.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
		// When data is present, couponsSid is recorded and the coupon row is shown. For example,
		// payMoney "30" with a coupon worth 10 gives 20.00, while a coupon worth 50 gives -20,
		// which is clamped to 0.00.
		if (bean != null && bean.getData() != null && bean.getData().toString().length() > 0) {
			CouponsBean coupon = gson.fromJson(bean.getData().toString(), CouponsBean.class);
			activity.couponsSid = coupon.getSid() + "";
			activity.couponLayout.setVisibility(View.VISIBLE);
			activity.couponText.setText("-¥" + coupon.getWorthValue());
			BigDecimal rest = price.subtract(new BigDecimal(coupon.getWorthValue()));
			if (rest.signum() < 0) {
				rest = BigDecimal.ZERO;
			}
			activity.amount = rest.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
		} else {
			// Without a coupon the row is hidden and amount stays the full price, so "12.5" shows
			// as 12.50.
			activity.couponLayout.setVisibility(View.GONE);
		}
		activity.totalText.setText("¥" + activity.amount);
	}
}
