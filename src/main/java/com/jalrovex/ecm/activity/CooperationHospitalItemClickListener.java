/*
 * Opens the hospital detail screen for a tapped cooperating hospital, passing its sid as a string
 * extra named "hospitalSid".
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CooperationHospitalItemClickListener implements AdapterView.OnItemClickListener {

	final NearHospitalActivity activity;

	CooperationHospitalItemClickListener(NearHospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(activity, HosptialDetaileActivity.class);
		// position runs one ahead of cooperationShops, so tapping position 1 opens element 0; the
		// "" + turns the sid into text.
		intent.putExtra("hospitalSid",
				"" + activity.cooperationShops.get(position - 1).getSid());
		activity.startActivity(intent);
	}
}
