/*
 * Handles the upload reply for UploadBaoXiaoActivity. A code "1" reply toasts success, opens
 * BXDetalieActivity for the returned record and finishes the upload screen. Other codes toast the
 * server message and leave the screen open. Errors close the dialog and show a toast.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class UploadBaoXiaoCallback implements ResultCallback {
	final UploadBaoXiaoActivity activity;

	UploadBaoXiaoCallback(UploadBaoXiaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String err) {
		activity.progressDialog.closeDialog();
		Toast.makeText(activity,
				"网络出现问题！", Toast.LENGTH_SHORT).show();
	}
	

	@Override
	public void Success(String result) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		BackInfoBean bean = gson.fromJson(result,
				BackInfoBean.class);
		if (bean.getCode().equals("1")) {
			Toast.makeText(activity, "上传成功",
					Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.setClass(activity, BXDetalieActivity.class);
			// The whole data value, as text, becomes the new screen's bxSid extra.
			intent.putExtra("bxSid", bean.getData().toString());
			activity.startActivity(intent);
			activity.finish();
		} else {
			Toast.makeText(activity, bean.getMsg(),
					Toast.LENGTH_SHORT).show();
		}
		// This still runs after finish() on success, because finish only schedules the activity's
		// teardown.
		activity.progressDialog.closeDialog();
	}

}
