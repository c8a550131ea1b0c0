/*
 * Filters the hospital list as the search text changes. Empty text brings back the full
 * activity.hospitals; otherwise a new list keeps each hospital whose drugshop name contains the
 * typed text, in the current order. Either result becomes activity.allHospitals and gets a fresh
 * adapter, so item clicks index the rows on screen.
 */
package com.jalrovex.ecm.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalrovex.ecm.adapter.OutPatientHospitalListAdapter;
import com.jalrovex.ecm.bean.NewDrugShopInfo;

import java.util.ArrayList;
import java.util.List;

class OutPatientHospitalSearchWatcher implements TextWatcher {
	final OutPatientHospitalListActivity activity;

	OutPatientHospitalSearchWatcher(OutPatientHospitalListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (activity.searchEdit.getText().toString().equals("")) {

			activity.allHospitals = activity.hospitals;
			activity.adapter = new OutPatientHospitalListAdapter(activity,
					activity.hospitals);
			activity.listView.setAdapter(activity.adapter);
		} else {

			List<NewDrugShopInfo> indexHospitals = new ArrayList<NewDrugShopInfo>();
			for (int i = 0; i < activity.hospitals.size(); i++) {

				// The match is a case-sensitive substring test: typing "North" keeps "North
				// Clinic" but not "north clinic". A null drugshop name throws
				// NullPointerException.
				if (activity.hospitals.get(i).getDrugshopName().contains(s.toString())) {
					indexHospitals.add(activity.hospitals.get(i));
				}
			}

			activity.allHospitals = indexHospitals;
			activity.adapter = new OutPatientHospitalListAdapter(activity,
					indexHospitals);
			activity.listView.setAdapter(activity.adapter);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
