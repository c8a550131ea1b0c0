/*
 * Opens a doctor screen for a tapped row on MyDoctorActivity and uses pullEnabled to guard the
 * launch.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.bean.DoctorInfoBeanOld;

class MyDoctorItemClickListener implements AdapterView.OnItemClickListener{
	final MyDoctorActivity activity;

	MyDoctorItemClickListener(MyDoctorActivity activity){
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps are ignored while pullEnabled is false. The flag is restored as soon as
		// startActivity returns.
		if (activity.pullEnabled) {
			activity.pullEnabled = false;
			Intent intent = new Intent();
			// Position 1 reads doctors.get(0). A user_state of "0" opens
			// StopServiceDoctorActivity, and any other value opens DoctorDetailActivity.
			if (activity.doctors.get(position - 1).getUser_state().equals("0")) {
				intent.setClass(activity, StopServiceDoctorActivity.class);
			} else {
				intent.setClass(activity, DoctorDetailActivity.class);
			}
			// Both target screens receive the same doctor_info_id and doctor_name extras.
			intent.putExtra("doctor_info_id", activity.doctors.get(position - 1)
					.getDoctor_info_id());
			intent.putExtra("doctor_name", activity.doctors.get(position - 1)
					.getName());
			activity.startActivity(intent);
			activity.pullEnabled = true;
		}
	}

}
