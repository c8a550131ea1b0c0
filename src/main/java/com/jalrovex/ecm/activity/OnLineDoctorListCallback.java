/*
 * Handles the reply to the online doctor list request. A reply with code "1" is stored in the
 * activity's cache under the key OnlineDoctorListActivity with a one-year expiry, and is then
 * parsed. Any other code parses the last cached copy instead, so the list can show earlier data.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;

/**
 * 网络访问回调类
 **/
class OnLineDoctorListCallback implements ResultCallback{

	final OnLineDoctorListActivity activity;
	
	OnLineDoctorListCallback(OnLineDoctorListActivity onLineDoctorListActivity) {
		this.activity = onLineDoctorListActivity;
	}
	
	@Override
	public void Error(String error) {
		Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
		// On a network error the cache is not read; only the toast and the dialog close happen.
		activity.progressDialog.closeDialog();
	}
	
	@Override
	public void Success(String result) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		BackInfoBean backInfo = gson.fromJson(result, BackInfoBean.class);
		if(backInfo.getCode().equals("1")){
			CacheOneYear.putWithOneYearExpiry(activity.cache, "OnlineDoctorListActivity", backInfo.getData().toString());
			activity.parseDoctorList(backInfo.getData().toString());
		}else {
			String cacheResult = activity.cache.getAsString("OnlineDoctorListActivity");
			activity.parseDoctorList(cacheResult);
		}
	}
	
}
