/*
 * Loads the doctor's video consultation slots for the video order screen. A reply with code "1" is
 * parsed into doctorVideos; a non-empty list opens the time picker, while an empty one asks the
 * user to choose another doctor. Failed codes show the server message, and every path closes the
 * progress dialog.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ToastUtil;

class VideoOrderCallback implements ResultCallback {

	final SendVideoOrderActivity activity;

	VideoOrderCallback(SendVideoOrderActivity activity) {

		this.activity = activity;
	}

	@Override
	public void Error(String e) {
		ToastUtil.getShortToastByString(activity, "");
		activity.progressDialog.closeDialog();
	}

	@Override
	public void Success(String json) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

		BackInfoBean upLoadBean = gson.fromJson(json, BackInfoBean.class);
		if (upLoadBean.getCode().equals("1")) {
			activity.doctorVideos = gson.fromJson(upLoadBean.getData().toString(), new VideoListToken(this).getType());

			if (activity.doctorVideos != null && activity.doctorVideos.size() > 0) {
				activity.showTimeDialog();
			} else {
				ToastUtil.getShortToastByString(activity, "没有出诊信息，请选择其他医生");
			}
			activity.progressDialog.closeDialog();
		} else {
			ToastUtil.getShortToastByString(activity, upLoadBean.getMsg());
			activity.progressDialog.closeDialog();
		}
	}

}
