/*
 * Filters the hospital list as the user types in the search box. After each edit it keeps the
 * hospitals whose name contains the typed text, stores them as nearbyHospitals and installs a
 * fresh adapter. MoreHospitalItemClickListener reads nearbyHospitals, so a tapped row stays
 * matched to the filtered list.
 */
package com.jalrovex.ecm.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalrovex.ecm.adapter.OutPatientHospitalListAdapter;
import com.jalrovex.ecm.bean.NewDrugShopInfo;

import java.util.ArrayList;
import java.util.List;

class HospitalSearchWatcher implements TextWatcher{
	final MoreHospitalActivity activity;
	HospitalSearchWatcher(MoreHospitalActivity activity) {
		this.activity = activity;
	}
	public void afterTextChanged(Editable s) {
	if (!activity.searchEdit.getText().toString().equals("")) {
		List<NewDrugShopInfo> hospitals = new ArrayList<NewDrugShopInfo>();
		for (int i = 0; i < activity.hospitals.size(); i++) {
			// This is a case-sensitive substring match, so searching "abc" skips a name spelled
			// "ABC".
			if (activity.hospitals.get(i).getDrugshopName().contains(s.toString())) {
				hospitals.add(activity.hospitals.get(i));
			}
		}
		activity.nearbyHospitals = hospitals;
		activity.adapter = new OutPatientHospitalListAdapter(activity,
				hospitals);
		activity.listView.setAdapter(activity.adapter);
	} else {
		activity.nearbyHospitals = activity.hospitals;
		activity.adapter = new OutPatientHospitalListAdapter(activity,
				activity.hospitals);
		activity.listView.setAdapter(activity.adapter);
	}
}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		
	}
}
