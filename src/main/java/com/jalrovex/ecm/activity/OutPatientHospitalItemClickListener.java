/*
 * Opens the detail screen for a tapped hospital and passes its sid as a string extra. The position
 * is offset by one into activity.allHospitals, which the search watcher narrows, so a tap matches
 * the filtered rows on screen.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class OutPatientHospitalItemClickListener implements AdapterView.OnItemClickListener {
	final OutPatientHospitalListActivity activity;

	OutPatientHospitalItemClickListener(OutPatientHospitalListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent = new Intent();
		intent.setClass(activity, HosptialDetaileActivity.class);
		intent.putExtra("hospitalSid",
				activity.allHospitals.get(position - 1).getSid() + "");
		activity.startActivity(intent);
	}

}
