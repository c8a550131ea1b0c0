/*
 * Opens a doctor's home page from a hospital's doctor list and picks the screen by membership: 3
 * goes to DoctorHomeNonSignActivity, and any other value goes to DoctorHomeActivity.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.bean.DoctorInfoBean;

class OutPatientDoctorListItemClickListener implements AdapterView.OnItemClickListener {
	final OutPatientDoctorListByHospitalActivity activity;

	OutPatientDoctorListItemClickListener(
			OutPatientDoctorListByHospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// List position 1 maps to doctors index 0, and string concatenation turns the sid into a
		// String extra.
		DoctorInfoBean info = activity.doctors.get(position - 1);
		Intent intent = new Intent();
		if (info.getMembership() == 3) {
			intent.setClass(activity, DoctorHomeNonSignActivity.class);
		} else {
			intent.setClass(activity, DoctorHomeActivity.class);
		}
		intent.putExtra("doctorId", info.getDoctorInfoId());
		intent.putExtra("doctorSid", info.getSid() + "");
		activity.startActivity(intent);
	}

}
