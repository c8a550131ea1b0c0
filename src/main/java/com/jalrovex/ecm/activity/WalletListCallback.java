/*
 * Handles the wallet-record reply. A non-empty list on code "1" gets a new adapter and shows the
 * list and the info panel. A null or empty list, or a non-"1" code, hides both, while a network
 * error hides only the list. Each path closes the progress dialog.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.adapter.MyWalletAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ToastUtil;

/**
 * 获取记录列表回调方法
 * 
 */
class WalletListCallback implements ResultCallback {
	final MyWalletActivity activity;

	WalletListCallback(MyWalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String Error) {
		activity.listView.setVisibility(View.GONE);
		activity.progressDialog.closeDialog();
		ToastUtil.getShortToastByString(activity, "网络请求失败，请重试！");
	}

	@Override
	public void Success(String success) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		BackInfoBean backInfo = gson
				.fromJson(success, BackInfoBean.class);
		if (backInfo.getCode().equals("1")) {
			// The list is parsed from the data's toString() form into List<MyWalletBean> via
			// WalletListType.
			activity.walletList = gson.fromJson(backInfo.getData()
					.toString(), new WalletListType(this).getType());
			if (activity.walletList == null || activity.walletList.size() <= 0) {
				activity.listView.setVisibility(View.GONE);
				activity.infoView.setVisibility(View.GONE);
			} else {
				activity.walletAdapter = new MyWalletAdapter(activity,
						activity.walletList);
				activity.listView.setAdapter(activity.walletAdapter);
				activity.infoView.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.VISIBLE);
			}
			// On code "1" the progress dialog closes whether or not the list turned out empty.
			activity.progressDialog.closeDialog();
		} else {
			activity.listView.setVisibility(View.GONE);
			activity.infoView.setVisibility(View.GONE);
			activity.progressDialog.closeDialog();
			ToastUtil.getShortToastByString(activity, backInfo.getMsg());
		}
	}
}
