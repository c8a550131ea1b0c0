/*
 * Opens the doctor list for the tapped hospital, passing its sid, name, health type and distance
 * as extras.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MoreHospitalItemClickListener implements AdapterView.OnItemClickListener{
	final MoreHospitalActivity activity;
	MoreHospitalItemClickListener(MoreHospitalActivity activity) {
		this.activity = activity;
	}
	public void onItemClick(AdapterView<?> parent, View view, int position,
    		long id) {
		Intent intent = new Intent();
	    intent.setClass(activity,
	    		OutPatientDoctorListByHospitalActivity.class);
	    // Reads nearbyHospitals, the list currently shown after search filtering, not the full
	    // hospitals list; position 1 maps to index 0.
	    intent.putExtra("hospitalSid", "" + activity.nearbyHospitals.get(position - 1).getSid());
	    intent.putExtra("hospitalName", activity.nearbyHospitals.get(position - 1).getDrugshopName()+"");
	    intent.putExtra("hospitalType",activity.nearbyHospitals.get(position-1).getHealthType());
	    intent.putExtra("hospitalDistance",activity.nearbyHospitals.get(position-1).getDistance()+"");
		activity.startActivity(intent);
	}
}
