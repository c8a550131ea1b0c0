/*
 * Handles the wallet-summary reply. Both Error and Success then ask the activity to load the
 * wallet record list, so the two requests run one after the other whatever the outcome.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ToastUtil;

/**
 * 个人钱包回调方法
 * 
 */
class WalletInfoCallback implements ResultCallback {
	final MyWalletActivity activity;

	WalletInfoCallback(MyWalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String Error) {
		ToastUtil
				.getShortToastByString(activity, "网络请求失败，请重试！");
		/*** 在这里请求钱包列表，无论钱包余额是否获取成功 **/
		activity.loadWalletList();
	}

	@Override
	public void Success(String success) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		BackInfoBean backInfo = gson
				.fromJson(success, BackInfoBean.class);
		if (backInfo.getCode().equals("1")) {
			
			// The data is comma-separated text of balance, income and expense:
			// "12.50,100.00,87.50" puts 12.50, 100.00 and 87.50 into the three views.
			String result = backInfo.getData().toString();
			activity.balanceView.setText(result.split(",")[0]);
			activity.incomeView.setText(result.split(",")[1]);
			activity.expenseView.setText(result.split(",")[2]);
			// Only the exact text "0.00" disables withdrawal; any other balance text, such as "0",
			// enables the button and sets canWithdraw to true.
			if (result.split(",")[0].equals("0.00")) {
				activity.withdrawButton.setBackgroundResource(R.drawable.blue_btn_no_enable);
				activity.canWithdraw = false;
			} else {
				activity.withdrawButton.setBackgroundResource(R.drawable.blue_btn_enable);
				activity.canWithdraw = true;
			}
		} else {
			ToastUtil.getShortToastByString(activity,
					backInfo.getMsg());
		}
		/*** 在这里请求钱包列表，无论钱包余额是否获取成功 **/
		activity.loadWalletList();
	}
}
