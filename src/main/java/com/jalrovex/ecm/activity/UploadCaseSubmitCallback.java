/*
 * Handles the submit reply for UploadCaseForOutActivity. On code "1" it toasts success and
 * finishes the screen. On any other code it toasts the server message and keeps the screen open.
 * Both Success branches and Error close the progress dialog.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class UploadCaseSubmitCallback implements ResultCallback {
	final UploadCaseForOutActivity activity;
	
	UploadCaseSubmitCallback(UploadCaseForOutActivity activity) {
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
		Gson gson = new Gson();
		BackInfoBean bean = gson.fromJson(result,
				BackInfoBean.class);
		if (bean.getCode().equals("1")) {
			Toast.makeText(activity, "上传成功",
					Toast.LENGTH_SHORT).show();
			// With flag "1" the caller reloads its list, as after an upload without files.
			if (activity.flag.equals("1")) {
				Intent intent = new Intent();
				intent.putExtra("refresh", "1");
				activity.setResult(900, intent);
			}
			// finish runs on every success, whatever the flag. A screen finished without a result
			// returns RESULT_CANCELED to a caller that is waiting for one.
			activity.finish();
		} else {
			Toast.makeText(activity, bean.getMsg(),
					Toast.LENGTH_SHORT).show();
		}
		activity.progressDialog.closeDialog();
	}

}
