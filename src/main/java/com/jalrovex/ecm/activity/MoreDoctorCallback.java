/*
 * Fills the doctor list screen from a server reply. On code "1" it parses data into DoctorInfoBean
 * objects, replaces the activity's doctors and installs a new adapter; any other code shows the
 * server's message. Success and Error both close the progress dialog and stop pull-to-refresh, so
 * the list leaves its refreshing state either way.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.adapter.DoctorListAdapter4_0;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class MoreDoctorCallback implements ResultCallback{
	final MoreDoctor4_0Activity activity;
	MoreDoctorCallback(MoreDoctor4_0Activity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	public void Success(String result) {
		Gson gson;
		gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		BackInfoBean backInfo = gson.fromJson(result, BackInfoBean.class);
		String code = backInfo.getCode();
		if (code.equals("1")) {
			// MoreDoctorItemClickListener indexes activity.doctors, so this list must match the
			// one given to the adapter.
			activity.doctors = gson.fromJson(backInfo.getData().toString(),
					new DoctorInfoListToken(this).getType());

			activity.adapter = new DoctorListAdapter4_0(activity, activity.doctors);
			activity.listView.setAdapter(activity.adapter);
		} else {
			Toast.makeText(activity, backInfo.getMsg(),
					Toast.LENGTH_SHORT).show();
		}
		activity.progressDialog.closeDialog();
		activity.listView.stopRefresh();
	}
	
	public void Error(String result) {
		Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
		activity.progressDialog.closeDialog();
		activity.listView.stopRefresh();
	}
}
