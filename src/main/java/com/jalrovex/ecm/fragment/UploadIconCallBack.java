/*
 * Handles the server's reply to a head-image upload. It closes the progress dialog in every case,
 * then either confirms and reloads the user info or shows the server's message.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ToastUtil;

/**
 * Result of the head-image upload. On success the user info is loaded again, so the header
 * shows the stored icon.
 */
class UploadIconCallBack implements ResultCallback {
	final MyFragment fragment;

	UploadIconCallBack(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void Success(String result) {
		// Replies use "yyyy-MM-dd HH:mm:ss" dates, so Gson is told that format before parsing.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		BackInfoBean backBean = gson.fromJson(result, BackInfoBean.class);
		fragment.progressDialog.closeDialog();
		// Code "1" means success; any other code shows the reply's msg instead.
		if (backBean.getCode().equals("1")) {
			ToastUtil.getShortToastByString(fragment.getActivity(), "头像修改成功！");
			fragment.refresh();
		} else {
			ToastUtil.getShortToastByString(fragment.getActivity(), backBean.getMsg());
		}
	}

	@Override
	public void Error(String error) {
		// A failed request gets a fixed retry message, since there is no reply body to read.
		fragment.progressDialog.closeDialog();
		ToastUtil.getShortToastByString(fragment.getActivity(), "头像上传失败，请重试！");
	}
}
