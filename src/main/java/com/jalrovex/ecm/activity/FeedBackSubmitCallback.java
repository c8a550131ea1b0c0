/*
 * Handles the feedback submission reply. Code "1" shows a success toast and finishes
 * FeedBackActivity, any other code shows a failure toast, and a network error shows a retry toast.
 * No progress dialog is closed here.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class FeedBackSubmitCallback implements ResultCallback {
	final FeedBackActivity activity;
	FeedBackSubmitCallback(FeedBackActivity activity){
		this.activity = activity;
	}
	@Override
	public void Success(String json) {
		GsonBuilder gBuilder = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss");
		Gson gson = gBuilder.create();
		BackInfoBean backBean = gson.fromJson(json, BackInfoBean.class);
		if (backBean.getCode().equals("1")){
			Toast.makeText(activity, "提交成功！", Toast.LENGTH_SHORT).show();
			activity.finish();
		}else{
			Toast.makeText(activity, "提交失败！", Toast.LENGTH_SHORT).show();
		}
		
	}

	@Override
	public void Error(String error) {
		Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
	}

}
