/*
 * Tapping a non-cooperating clinic opens an apply dialog for it. The tapped position runs one
 * ahead of noCooperationBeans and is handed to the confirm listener so it finds the same clinic.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.view.HospitalApplyDialog;

class NearHospitalItemClickListener implements AdapterView.OnItemClickListener {
	final NearHospitalActivity activity;

	NearHospitalItemClickListener(NearHospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
							long id) {
		HospitalApplyDialog dialog = new HospitalApplyDialog(activity);
		dialog.showApplyDialog(activity.noCooperationBeans.get(position - 1), new ApplyConfirmListener(this,position));
	}
}
