/*
 * Handles the server reply to a hospital application sent by NoCooperationAdapter. Error shows a
 * network-problem toast. Success parses the body into a BackInfoBean with Gson; code "1" shows a
 * success toast and dismisses the form dialog. Any other code shows the server's message and
 * leaves the form open. Every path closes the adapter's progress dialog.
 */
package com.jalrovex.ecm.adapter;

import android.app.Dialog;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class NoCooperationApplyResultCallback implements ResultCallback {
	
	final NoCooperationAdapter adapter;
	
	private final Dialog dialog;
	
	NoCooperationApplyResultCallback(NoCooperationAdapter adapter,Dialog dialog){
		this.adapter=adapter;
		this.dialog=dialog;
	}

	@Override
	public void Error(String result) {
		Toast.makeText(adapter.context, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
		adapter.progressDialog.closeDialog();
	}

	@Override
	public void Success(String result) {
		Gson gson = new GsonBuilder()  
        .setDateFormat("yyyy-MM-dd HH:mm:ss")  
        .create(); 
		BackInfoBean backInfo=gson.fromJson(result,BackInfoBean.class);
		if(backInfo.getCode().equals("1")){
			Toast.makeText(adapter.context, "申请成功",Toast.LENGTH_SHORT).show();
			dialog.dismiss();
			adapter.progressDialog.closeDialog();
		}else{
			adapter.progressDialog.closeDialog();
			Toast.makeText(adapter.context, backInfo.getMsg(),Toast.LENGTH_SHORT).show();
		}
	}

}
