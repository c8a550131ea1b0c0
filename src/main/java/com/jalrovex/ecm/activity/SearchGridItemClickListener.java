package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens SearchDoctorActivity for the tapped office or illness. searchType is the shown tab ("0"
 * office, "1" illness) and searchTypeId the tapped item's sid, both sent as text.
 */
class SearchGridItemClickListener implements AdapterView.OnItemClickListener {
	final SearchOfficeAndIllnessActivity activity;

	SearchGridItemClickListener(SearchOfficeAndIllnessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String sid;
		if (activity.selectedTab == 0) {
			sid = "" + activity.officeList.get(position).getSid();
		} else {
			sid = "" + activity.illnessList.get(position).getSid();
		}
		Intent intent = new Intent();
		intent.setClass(activity, SearchDoctorActivity.class);
		intent.putExtra("searchType", "" + activity.selectedTab);
		intent.putExtra("searchTypeId", sid);
		activity.startActivity(intent);
	}
}
