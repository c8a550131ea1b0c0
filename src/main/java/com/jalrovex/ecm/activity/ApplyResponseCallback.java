/*
 * Handles the reply to a hospital-apply submission. It holds the apply dialog so that a code "1"
 * reply can dismiss it along with the progress dialog.
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class ApplyResponseCallback implements ResultCallback {
	final NearHospitalActivity activity;

	ApplyResponseCallback(NearHospitalActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	private final Dialog dialog;

	@Override
	public void Error(String Error) {

		Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
		activity.progressDialog.closeDialog();
	}

	@Override
	public void Success(String success) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		BackInfoBean backInfo = gson.fromJson(success, BackInfoBean.class);
		if (backInfo.getCode().equals("1")) {
			Toast.makeText(activity, "申请成功", Toast.LENGTH_SHORT).show();
			dialog.dismiss();
			// On success both dialogs close.
			activity.progressDialog.closeDialog();

		} else {
			// On failure only the progress dialog closes, so the apply dialog stays on screen
			// beside the server's message.
			activity.progressDialog.closeDialog();
			Toast.makeText(activity, backInfo.getMsg(), Toast.LENGTH_SHORT)
					.show();

		}
	}
}
