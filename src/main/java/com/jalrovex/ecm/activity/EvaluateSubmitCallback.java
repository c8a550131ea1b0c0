/*
 * Receives the reply to a doctor evaluation. Code "1" finishes EvaluateForDoctorActivity, any
 * other code toasts the server message, and a network error toasts a generic message. The progress
 * dialog is closed in every case.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class EvaluateSubmitCallback implements ResultCallback {
	final EvaluateForDoctorActivity activity;
	EvaluateSubmitCallback(EvaluateForDoctorActivity activity){
		this.activity = activity;
	}
	@Override
	public void Success(String json) {
		Gson gson = new Gson();
		BackInfoBean backBean = gson.fromJson(json, BackInfoBean.class);	
		if (backBean.getCode().equals("1")) {			
			activity.finish();
		}else{
			Toast.makeText(activity, backBean.getMsg(), Toast.LENGTH_SHORT).show();
		}
		activity.progressDialog.closeDialog();
	}

	@Override
	public void Error(String error) {
		activity.progressDialog.closeDialog();
		Toast.makeText(activity, "网络出现问题！", Toast.LENGTH_SHORT).show();
	}

}
