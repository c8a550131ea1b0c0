/*
 * Response handler for SearchDoctorActivity: other codes toast the server message, a network error
 * toasts a fixed text, and every path closes the progress dialog.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

/**
 * Hands the doctor list of SearchDoctorActivity's request (code "1": data is the list) to
 * onDoctorsLoaded.
 */
class SearchDoctorListCallback implements ResultCallback {
	final SearchDoctorActivity activity;

	SearchDoctorListCallback(SearchDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Success(String result) {
		BackInfoBean backInfoBean = new Gson().fromJson(result, BackInfoBean.class);
		if (backInfoBean.getCode().equals("1")) {
			// getData() is passed on as text from toString(), leaving the parsing to
			// onDoctorsLoaded.
			activity.onDoctorsLoaded(backInfoBean.getData().toString());
		} else {
			Toast.makeText(activity, backInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
		}
		// Closed after either branch, so the list has been handed over before the dialog goes.
		activity.progressDialog.closeDialog();
	}

	@Override
	public void Error(String error) {
		activity.progressDialog.closeDialog();
		Toast.makeText(activity, "网络出现问题！", Toast.LENGTH_SHORT).show();
	}
}
