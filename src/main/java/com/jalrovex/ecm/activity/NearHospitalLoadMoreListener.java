/*
 * Pull-to-refresh reloads the cooperating-hospital list through the activity; pulling up to load
 * more does nothing.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class NearHospitalLoadMoreListener implements RefreshListener {

	final NearHospitalActivity activity;

	NearHospitalLoadMoreListener(NearHospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadCooperationHospitals();
	}

	@Override
	public void onLoadMore() {

	}
}
