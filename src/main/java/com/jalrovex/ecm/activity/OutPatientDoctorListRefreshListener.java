/*
 * Pull-to-refresh for a hospital's doctor list. Refresh sets activity.page to 0, so the reply
 * replaces the list; load more keeps the current page, so the reply is appended.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class OutPatientDoctorListRefreshListener implements RefreshListener {
	final OutPatientDoctorListByHospitalActivity activity;

	OutPatientDoctorListRefreshListener(
			OutPatientDoctorListByHospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.page = 0;
		activity.loadDoctors(activity.hospitalSid);
	}

	@Override
	public void onLoadMore() {
		activity.loadDoctors(activity.hospitalSid);
	}

}
