/*
 * Ties the list's pull-to-refresh to reloading doctors for the activity's current hospitalId.
 * Load-more does nothing.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class DoctorListRefreshListener implements RefreshListener{
	
final OutpatientDoctorListActivity activity;

DoctorListRefreshListener(OutpatientDoctorListActivity activity) {
	this.activity = activity;
}

	@Override
	public void onRefresh() {
		activity.loadDoctors(activity.hospitalId);
	}

	@Override
	public void onLoadMore() {
	}
}
