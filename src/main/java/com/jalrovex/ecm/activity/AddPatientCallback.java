/*
 * Handles the server's reply to an add-patient request. A reply with code "1" shows a success
 * toast and closes the screen. Any other code closes the progress dialog and shows the server's
 * message.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class AddPatientCallback implements ResultCallback {
	final AddPatientActivity activity;
	@Override
	public void Error(String Error) {
		// The progress dialog is closed first so the screen is usable again before the
		// network-error toast appears.
		activity.progressDialog.closeDialog();
		Toast.makeText(activity, "网络出现问题！", Toast.LENGTH_SHORT).show();
	}

	AddPatientCallback(AddPatientActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Success(String success) {

		BackInfoBean backInfo = new Gson().fromJson(success,
				BackInfoBean.class);
		if (backInfo.getCode().equals("1")) {
			Toast.makeText(activity, "添加成功", Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			activity.progressDialog.closeDialog();
			Toast.makeText(activity, backInfo.getMsg(), Toast.LENGTH_SHORT)
					.show();
		}
	}
}
