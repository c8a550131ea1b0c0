/*
 * Handles the order submission reply. When the code is "1", it closes the progress dialog and
 * passes the returned data, as a string, to showOrderDialog. Otherwise it shows the server
 * message, and a network error shows a fixed toast.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class SendOrderCallback implements ResultCallback {
	
	final SendOrderActivity activity;
	
	SendOrderCallback(SendOrderActivity activity){
		this.activity=activity;
	}

	@Override
	public void Error(String e) {
		activity.progressDialog.closeDialog();
		Toast.makeText(activity, "网络出现问题！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void Success(String json) {
		
		Gson gson = new Gson();
		BackInfoBean upLoadBean = gson.fromJson(json, BackInfoBean.class);
		if(upLoadBean.getCode().equals("1"))
		{
			Toast.makeText(activity,  "", Toast.LENGTH_SHORT).show();
			activity.progressDialog.closeDialog();
			activity.showOrderDialog(upLoadBean.getData().toString());
		}else{
			activity.progressDialog.closeDialog();
			Toast.makeText(activity, upLoadBean.getMsg(), Toast.LENGTH_SHORT).show();
		}
		
		
	}

}
