/*
 * Handles the BX order list request for MyBXOrderActivity. A successful envelope is parsed into
 * bxOrders, and a non-empty list is bound to a new MyBXOrderItemAdapter and shown. An empty list
 * or a code other than "1" hides the list, shows emptyView and displays a toast. Every path closes
 * the progress dialog and ends the pull-to-refresh through onRefreshComplete.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.adapter.MyBXOrderItemAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ToastUtil;

class MyBXOrderCallback implements ResultCallback{
	final MyBXOrderActivity activity;

	MyBXOrderCallback(MyBXOrderActivity activity){
		this.activity=activity;
	}
	@Override
	public void Error(String result) {
		// On a failed request the list is shown and the empty view is hidden, so bxOrders and the
		// adapter from an earlier load stay in place.
		activity.listView.setVisibility(View.VISIBLE);
		activity.emptyView.setVisibility(View.GONE);
		ToastUtil.getShortToastByString(activity,
				"网络请求失败，请重试！");
		activity.progressDialog.closeDialog();
		activity.listView.onRefreshComplete();
	}

	@Override
	public void Success(String result) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		BackInfoBean info = gson.fromJson(result, BackInfoBean.class);
		if (info.getCode().equals("1")) {
			activity.bxOrders = gson.fromJson(info.getData().toString(),
					new MyBXOrderTypeToken(this).getType());
			// An empty array takes the else branch, so the screen shows emptyView instead of a
			// list with no rows.
			if (activity.bxOrders.size() > 0) {
				activity.listView.setVisibility(View.VISIBLE);
				activity.emptyView.setVisibility(View.GONE);
				activity.adapter = new MyBXOrderItemAdapter(activity,
						activity.bxOrders);
				activity.listView.setAdapter(activity.adapter);

			} else {
				ToastUtil.getShortToastByString(activity,
						"您暂无报销信息！");
				activity.listView.setVisibility(View.GONE);
				activity.emptyView.setVisibility(View.VISIBLE);
			}
		} else {
			ToastUtil.getShortToastByString(activity,
					info.getMsg());
			activity.listView.setVisibility(View.GONE);
			activity.emptyView.setVisibility(View.VISIBLE);
		}
		// This runs after both branches, so neither the dialog nor the refresh indicator is left
		// active.
		activity.progressDialog.closeDialog();
		activity.listView.onRefreshComplete();
	}

}
