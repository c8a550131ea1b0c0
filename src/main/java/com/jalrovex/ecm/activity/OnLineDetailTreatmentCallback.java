/*
 * Handles the reply carrying the treatment plan count and shows that count in the right-hand text
 * of OnLineDetaileActivity's action bar.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

/**
 * 治疗方案数量回调类
 **/
class OnLineDetailTreatmentCallback implements ResultCallback{
	
	final OnLineDetaileActivity activity;
	
	OnLineDetailTreatmentCallback(OnLineDetaileActivity detaileActivity) {
		this.activity = detaileActivity;
	}
	
	@Override
	public void Error(String error) {
		// A failure only shows a toast; the action bar is left unchanged, and no dialog is closed
		// here.
		Toast.makeText(activity, "网络出现问题！", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void Success(String result) {
		BackInfoBean backInfo = new Gson().fromJson(result, BackInfoBean.class);
		if(backInfo.getCode().equals("1")){
			// A count of "0" leaves the right text unchanged. For example, data "3" with a
			// matching visibility flag sets the text to 治疗方案(3).
			if(!backInfo.getData().toString().equals("0")){
				// Shown when isShowDrug is "0" and isShowRightCureFromDrug is 0, or whenever
				// isShowRightCureFromChat is 1.
				if((activity.isShowDrug.equals("0")&&activity.isShowRightCureFromDrug==0)||activity.isShowRightCureFromChat==1){
					activity.actionBar.setRightStr("治疗方案("+backInfo.getData().toString()+")");
				}
			}
		}else {
			Toast.makeText(activity, backInfo.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
