/*
 * Handles the hospital list reply. On code "1" it stores the parsed NewDrugShopInfo list in both
 * activity.hospitals and activity.allHospitals. If that list is non-empty it starts the location
 * client, whose listener builds the adapter and closes the dialog. A null or empty list, an error
 * code or a network error closes the dialog here instead and shows a toast.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class OutPatientHospitalResponseCallback implements ResultCallback {
	final OutPatientHospitalListActivity activity;

	OutPatientHospitalResponseCallback(OutPatientHospitalListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String e) {

		Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
		activity.progressDialog.closeDialog();
	}

	@Override
	public void Success(String value) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		BackInfoBean backInfoBean = gson.fromJson(value, BackInfoBean.class);
		if (backInfoBean.getCode().equals("1")) {
			activity.hospitals = gson.fromJson(
					backInfoBean.getData().toString(),
					new OutPatientHospitalTypeToken(this).getType());
			activity.allHospitals = activity.hospitals;
			if (activity.hospitals != null && activity.hospitals.size() > 0) {
				activity.locationClient.start();
			} else {
				Toast.makeText(activity, "没有相关医院！", Toast.LENGTH_SHORT).show();
				activity.progressDialog.closeDialog();
			}
		} else {
			activity.progressDialog.closeDialog();
			Toast.makeText(activity, backInfoBean.getMsg(), Toast.LENGTH_SHORT)
					.show();
		}

	}

}
