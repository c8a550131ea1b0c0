/*
 * Handles the reply to a request sent from the order detail screen. Code "1" closes the loading
 * dialog and finishes the activity. Any other code shows the server's message, and a network error
 * shows a retry message; both leave the screen open.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class OrderDetailedCallback implements ResultCallback {
	
final OutPatientOrderDetailedActivity activity;

OrderDetailedCallback(OutPatientOrderDetailedActivity activity) {
	this.activity = activity;
}

	@Override
	public void Error(String error) {
		Toast.makeText(activity, "请求失败！网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
		activity.loadingDialog.closeDialog();
	}

	@Override
	public void Success(String success) {
		BackInfoBean backInfoBean = new Gson().fromJson(success, BackInfoBean.class);
		if(backInfoBean.getCode().equals("1")){
			activity.loadingDialog.closeDialog();
			activity.finish();
		}else{
			Toast.makeText(activity, backInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
			activity.loadingDialog.closeDialog();
		}
	}
}
