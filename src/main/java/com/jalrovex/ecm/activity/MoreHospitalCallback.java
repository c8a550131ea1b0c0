/*
 * Handles the first step of loading hospitals. On code "1" it parses data into NewDrugShopInfo
 * objects. If any exist, it starts the location client, and MoreHospitalLocationListener then
 * computes distances, sorts and shows the list, and closes the dialog. A null or empty list, a
 * non-success code and a request error each close the progress dialog here instead.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class MoreHospitalCallback implements ResultCallback{
	final MoreHospitalActivity activity;
	MoreHospitalCallback(MoreHospitalActivity activity) {
		this.activity = activity;
	}
	public void Success(String result) {
		Gson gson;
		gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		// code=1,代表有data，拿到data，并解析
		BackInfoBean backInfo = gson.fromJson(result,
				BackInfoBean.class);
		String code = backInfo.getCode();
		if (code.equals("1")) {
			activity.hospitals = gson.fromJson(backInfo
					.getData().toString(), new NewDrugShopListToken(this)
					.getType());
			activity.nearbyHospitals = activity.hospitals;
			if (activity.hospitals != null
					&& activity.hospitals.size() > 0) {
				// The dialog stays open on this path; the location listener closes it once the
				// list is shown.
				activity.locationClient.start();
			} else {
				Toast.makeText(activity,
						"没有相关医院！",
						Toast.LENGTH_SHORT).show();
				activity.progressDialog.closeDialog();
			}
		} else {
			activity.progressDialog.closeDialog();
			Toast.makeText(activity, backInfo.getMsg(),
					Toast.LENGTH_SHORT).show();
		}
	}

	public void Error(String result) {
		Toast.makeText(activity, "", Toast.LENGTH_SHORT)
				.show();
		activity.progressDialog.closeDialog();
	}

}
