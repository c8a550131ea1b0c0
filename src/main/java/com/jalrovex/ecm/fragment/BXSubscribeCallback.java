package com.jalrovex.ecm.fragment;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.activity.BXSubscribeActivity;
import com.jalrovex.ecm.activity.WaitBXActivity;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ToastUtil;

/**
 * Answer of USERISCANBXSUBSCRIBE. Code "1" with empty data: the user may book, so the booking
 * screen opens. Code "1" with data: the sid of the user's open booking, which WaitBXActivity
 * shows. Any other code shows the server message.
 */
class BXSubscribeCallback implements ResultCallback {
	final HomeFragment fragment;

	BXSubscribeCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void Success(String result) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		BackInfoBean backBean = gson.fromJson(result, BackInfoBean.class);
		fragment.progressDialog.closeDialog();
		if (backBean.getCode().equals("1")) {
			String sid = backBean.getData() == null ? "" : backBean.getData().toString();
			Intent intent = new Intent();
			if (sid.equals("")) {
				intent.setClass(fragment.getActivity(), BXSubscribeActivity.class);
			} else {
				intent.setClass(fragment.getActivity(), WaitBXActivity.class);
				intent.putExtra("sid", sid);
			}
			fragment.startActivity(intent);
		} else {
			ToastUtil.getShortToastByString(fragment.getActivity(), backBean.getMsg());
		}
	}

	@Override
	public void Error(String error) {
		fragment.progressDialog.closeDialog();
		ToastUtil.getShortToastByString(fragment.getActivity(), "请求失败，请重试！");
	}
}
