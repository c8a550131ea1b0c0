/*
 * Handles the upload reply for UploadCaseForOutActivity. Code "1" toasts success and finishes the
 * screen, first setting a result when flag is "1". Other codes toast the server message and keep
 * the screen open. Errors close the dialog and show a toast.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class UploadCaseCallback implements ResultCallback {
	final UploadCaseForOutActivity activity;

	UploadCaseCallback(UploadCaseForOutActivity activity) {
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
			// Only flag "1" returns result code 900 with refresh "1". Any other flag finishes
			// without setting a result, so a caller waiting for a result receives RESULT_CANCELED.
			if (activity.flag.equals("1")) {
				Intent intent = new Intent();
				intent.putExtra("refresh", "1");
				activity.setResult(900, intent);
				activity.finish();
			} else {
				activity.finish();
			}
		} else {
			Toast.makeText(activity, bean.getMsg(),
					Toast.LENGTH_SHORT).show();
		}
		activity.progressDialog.closeDialog();
	}

}
