/*
 * Handles the doctor-list reply. On code "1" the data is cached for one year under the key
 * "OnAddNumDoctorListActivity" and then parsed into the list. Any other code parses the copy
 * cached by an earlier success instead.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;

class DoctorListResponseCallback implements ResultCallback {

	final OnAddNumDoctorListActivity activity;

	DoctorListResponseCallback(OnAddNumDoctorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String Error) {
		
		Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
		// A network error only shows a toast and closes the progress dialog; unlike a non-"1"
		// code, it does not fall back to the cache.
		activity.progressDialog.closeDialog();
		
	}

	@Override
	public void Success(String success) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		BackInfoBean backInfo = gson
				.fromJson(success, BackInfoBean.class);
		
		if (backInfo.getCode().equals("1")) {
			CacheOneYear.putWithOneYearExpiry(activity.cache, "OnAddNumDoctorListActivity", backInfo
					.getData().toString());
			
			activity.parseDoctorList(backInfo
					.getData().toString());
			
		} else {
			String doctorListStr = activity.cache.getAsString("OnAddNumDoctorListActivity");
			activity.parseDoctorList(doctorListStr);
		}
	}
}
