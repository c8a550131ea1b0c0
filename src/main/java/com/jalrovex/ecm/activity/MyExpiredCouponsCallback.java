/*
 * Handles the expired-coupons request for MyCouponsActivity and writes into the same coupons,
 * adapter, listView, emptyView and label fields as the usable-coupons callback. It mirrors that
 * callback, except that error, empty and non-"1" results show the expired-side labels: usableText
 * red and clickable as the way back, expiredText grey and disabled. On a non-empty result the
 * labels follow activity.showExpired. The progress dialog closes on every path.
 */
package com.jalrovex.ecm.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.adapter.MyCouponsAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class MyExpiredCouponsCallback implements ResultCallback{
	final MyCouponsActivity activity;

	MyExpiredCouponsCallback(MyCouponsActivity activity){
		this.activity=activity;
	}

	@Override
	public void Error(String result) {
		// Error does not change the labels' visibility; only a "1" response sets both of them
		// visible.
		activity.progressDialog.closeDialog();
		activity.listView.setVisibility(View.GONE);
		activity.usableText.setText("查看可用券");
		activity.expiredText.setText("没有更多过期券了");
		activity.usableText.setClickable(true);
		activity.expiredText.setClickable(false);
		activity.usableText.setTextColor(Color.RED);
		activity.expiredText.setTextColor(Color.parseColor("#999999"));
		activity.emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void Success(String result) {
		Gson gson = new Gson();
		BackInfoBean info = gson.fromJson(result, BackInfoBean.class);
		if (info.getCode().equals("1")) {
			// This replaces activity.coupons, so the activity no longer holds the usable list
			// through that field once expired coupons arrive.
			activity.coupons = gson.fromJson(info.getData().toString(),
					new MyExpiredCouponsTypeToken(this).getType());
			if (activity.coupons.size() > 0) {
				activity.listView.setVisibility(View.VISIBLE);
				activity.emptyView.setVisibility(View.GONE);
				activity.adapter = new MyCouponsAdapter(activity,activity.coupons);
				activity.listView.setAdapter(activity.adapter);
				// With a non-empty result the label state depends on showExpired and not on which
				// callback ran, so a false flag shows the usable-side labels even here.
				if (!activity.showExpired) {
					activity.usableText.setTextColor(Color
							.parseColor("#999999"));
					activity.usableText.setText("没有更多可用的优惠券了");
					activity.expiredText.setText("查看过期券 >>");
					activity.usableText.setClickable(false);
					activity.expiredText.setClickable(true);
					activity.expiredText.setTextColor(Color.RED);
				} else {
					activity.usableText.setText("查看可用券");
					activity.expiredText.setText("没有更多过期券了");
					activity.usableText.setClickable(true);
					activity.expiredText.setClickable(false);
					activity.usableText.setTextColor(Color.RED);
					activity.expiredText.setTextColor(Color
							.parseColor("#999999"));
				}
			} else {
				activity.listView.setVisibility(View.GONE);
				activity.usableText.setText("查看可用券");
				activity.expiredText.setText("没有更多过期券了");
				activity.usableText.setClickable(true);
				activity.expiredText.setClickable(false);
				activity.usableText.setTextColor(Color.RED);
				activity.expiredText.setTextColor(Color.parseColor("#999999"));
				activity.emptyView.setVisibility(View.VISIBLE);
			}

			// As in the usable callback, only the "1" path makes the two labels visible.
			activity.usableText.setVisibility(View.VISIBLE);
			activity.expiredText.setVisibility(View.VISIBLE);
		} else {
			Toast.makeText(activity, info.getMsg().toString(), Toast.LENGTH_SHORT).show();
			activity.listView.setVisibility(View.GONE);
			activity.usableText.setText("查看可用券");
			activity.expiredText.setText("没有更多过期券了");
			activity.usableText.setClickable(true);
			activity.expiredText.setClickable(false);
			activity.usableText.setTextColor(Color.RED);
			activity.expiredText.setTextColor(Color.parseColor("#999999"));
			activity.emptyView.setVisibility(View.VISIBLE);
		}
		activity.progressDialog.closeDialog();
	}

}
