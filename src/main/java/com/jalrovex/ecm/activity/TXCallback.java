/*
 * Handles the reply to a TXActivity request. Code "1" calls showSuccess, any other code toasts the
 * server message, and a network error toasts a retry text. The progress dialog is closed on all
 * three paths.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ToastUtil;

/**
 * 提现申请回调类
 */
class TXCallback implements ResultCallback {
	final TXActivity activity;

	TXCallback(TXActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String err) {
		activity.progressDialog.closeDialog();
		ToastUtil.getShortToastByString(activity, "网络请求失败，请重试！");
	}

	@Override
	public void Success(String result) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		BackInfoBean bean = gson.fromJson(result, BackInfoBean.class);
		// Nothing from data is read here; success depends on the code alone.
		if (bean.getCode().equals("1")) {
			activity.showSuccess();
		} else {
			ToastUtil.getShortToastByString(activity, bean.getMsg());
		}
		activity.progressDialog.closeDialog();

	}
}
