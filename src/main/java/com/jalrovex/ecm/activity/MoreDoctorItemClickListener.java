/*
 * Opens DoctorHomeActivity for the tapped doctor, passing its id, sid and videoSid as extras along
 * with an empty videoDate.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MoreDoctorItemClickListener implements AdapterView.OnItemClickListener{
	final MoreDoctor4_0Activity activity;
	MoreDoctorItemClickListener(MoreDoctor4_0Activity activity) {
		this.activity = activity;
	}
    public void onItemClick(AdapterView<?> parent, View view, int position,
    		long id) {
    	Intent intent = new Intent();
    	intent.setClass(activity, DoctorHomeActivity.class);
    	// Rows are offset by one, so tapping position 1 opens doctors.get(0), and position 0 would
    	// index -1.
    	intent.putExtra("doctorId", activity.doctors.get(position - 1).getDoctorInfoId());
    	intent.putExtra("doctorSid", activity.doctors.get(position - 1).getSid()+"");
    	intent.putExtra("videoSid", activity.doctors.get(position - 1).getVideoSid()+"");
    	intent.putExtra("videoDate", "");
    	activity.startActivity(intent);
	}

}
