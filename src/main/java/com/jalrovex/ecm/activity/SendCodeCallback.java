/*
 * Handles the reply to a verification-code request. On code "1" the server's data text is toasted
 * and the countdown keeps running; on any other code, or a network error, the countdown is stopped
 * and the button is enabled again.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class SendCodeCallback implements ResultCallback {
	final ForgetPasswordActivity activity;
	SendCodeCallback(ForgetPasswordActivity activity){
		this.activity = activity;
	}

	@Override
	public void Success(String json) {
		Gson gson = new Gson();
		BackInfoBean backBean = gson.fromJson(json,BackInfoBean.class);
		if (backBean.getCode().equals("1")) {
			Toast.makeText(activity, backBean.getData().toString(),Toast.LENGTH_SHORT).show();
		}else{
			activity.getCodeButton.setText("点击重试");
			activity.getCodeButton.setClickable(true);
			activity.countDownSeconds = 60;
			// Removing the pending CountDownRunnable stops the ticks; without this, the next tick
			// would set the countdown label again over the retry text.
			activity.countDownHandler.removeCallbacks(activity.countDownRunnable);
			
			Toast.makeText(activity, backBean.getMsg().toString(),Toast.LENGTH_SHORT).show();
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
