/*
 * Handles the password-reset reply for ForgetPasswordActivity. Code "1" toasts success and
 * finishes the activity; any other code, or a network error, toasts a message and puts the code
 * button back in its retry state. The progress dialog closes in every case.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class ResetPasswordCallback implements ResultCallback {
	final ForgetPasswordActivity activity;
	ResetPasswordCallback(ForgetPasswordActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void Success(String json) {
		Gson gson = new Gson();
		BackInfoBean backBean = gson.fromJson(json,BackInfoBean.class);
		if (backBean.getCode().equals("1")) {
			Toast.makeText(activity, "重置密码成功，请重新登陆！",Toast.LENGTH_SHORT).show();
			activity.finish();
		}else{
			Toast.makeText(activity, backBean.getMsg().toString(),Toast.LENGTH_SHORT).show();
			// This reset matches the state CountDownRunnable leaves at zero: the button is
			// clickable, the count is back to 60, and pending ticks are removed so they cannot
			// relabel the button.
			activity.getCodeButton.setText("点击重试");
			activity.getCodeButton.setClickable(true);
			activity.countDownSeconds = 60;
			activity.countDownHandler.removeCallbacks(activity.countDownRunnable);
		}
		activity.progressDialog.closeDialog();
	}

	@Override
	public void Error(String error) {
		activity.getCodeButton.setText("点击重试");
		activity.getCodeButton.setClickable(true);
		activity.countDownSeconds = 60;
		activity.countDownHandler.removeCallbacks(activity.countDownRunnable);
		Toast.makeText(activity, "网络出现问题，请重试！",Toast.LENGTH_SHORT).show();
		activity.progressDialog.closeDialog();
	}
}
