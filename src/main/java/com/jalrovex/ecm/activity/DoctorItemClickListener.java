/*
 * Opens the doctor home screen for a tapped doctor and passes the doctor's info id and sid. Taps
 * are ignored while the doctor list is null or empty.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DoctorItemClickListener implements AdapterView.OnItemClickListener {
	final OnAddNumDoctorListActivity activity;

	DoctorItemClickListener(OnAddNumDoctorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.doctors != null && activity.doctors.size() > 0) {
			// position runs one ahead of doctors; a doctor whose info id is null or "" is skipped
			// and no screen opens.
			if (activity.doctors.get(position - 1).getDoctorInfoId() == null
					|| activity.doctors.get(position - 1).getDoctorInfoId()
							.equals("")) {
				return;
			}
			Intent intent = new Intent();
			intent.setClass(activity, DoctorHomeActivity.class);
			intent.putExtra("doctorId", activity.doctors.get(position - 1)
					.getDoctorInfoId());
			intent.putExtra("doctorSid",
					"" + activity.doctors.get(position - 1).getSid());
			activity.startActivity(intent);
		}

	}
}
