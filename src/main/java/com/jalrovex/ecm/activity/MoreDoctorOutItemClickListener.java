/*
 * Opens DoctorHomeActivity for the tapped outpatient entry, passing its doctor id and doctor sid
 * as extras.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MoreDoctorOutItemClickListener implements AdapterView.OnItemClickListener{
	final MoreDoctorOutActivity activity;
	MoreDoctorOutItemClickListener(MoreDoctorOutActivity activity) {
		this.activity = activity;
	}
public void onItemClick(AdapterView<?> parent, View view, int position,
		long id) {
	Intent intent = new Intent();
	intent.setClass(activity, DoctorHomeActivity.class);
	// The row is offset by one into outpatients, so position 1 reads index 0.
	intent.putExtra("doctorId", activity.outpatients.get(position - 1).getDoctorId());
	intent.putExtra("doctorSid", activity.outpatients.get(position - 1).getDoctorSid()+"");
	activity.startActivity(intent);
		
	
}
}
