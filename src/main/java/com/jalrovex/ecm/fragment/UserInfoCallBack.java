/*
 * Handles the GETMYINFO reply for the My tab. On code "1" the data is cached for a year and shown.
 * Another code shows the server's message. On a network error, the cached copy is shown.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ToastUtil;

/**
 * Shows the user's name and head image from GETMYINFO and keeps the data under "MySempleInfo",
 * which is shown when the request fails.
 */
class UserInfoCallBack implements ResultCallback {
	final MyFragment fragment;

	UserInfoCallBack(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void Success(String result) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		BackInfoBean backBean = gson.fromJson(result, BackInfoBean.class);
		if (backBean.getCode().equals("1")) {
			// The data is kept and shown as its string form, the same form the error path reads
			// back.
			String info = backBean.getData().toString();
			CacheOneYear.putWithOneYearExpiry(fragment.cache, "MySempleInfo", info);
			fragment.showUserInfo(info);
		} else {
			ToastUtil.getShortToastByString(fragment.getActivity(), backBean.getMsg());
		}
		// Closed after either branch, so the dialog ends whether or not the code was "1".
		fragment.progressDialog.closeDialog();
	}

	@Override
	public void Error(String error) {
		fragment.progressDialog.closeDialog();
		// getAsString may give null when nothing has been cached yet.
		fragment.showUserInfo(fragment.cache.getAsString("MySempleInfo"));
	}
}
