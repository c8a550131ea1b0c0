/*
 * Pull-to-refresh restarts the nearby-clinic search by resetting pageNum to 0, clearing old
 * results and locating again. pageNum is reset first because the location listener's search reads
 * it. Load-more calls the activity's searchNearby.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

// 这个是下拉刷新，上拉加载的接口

class NearHospitalRefreshListener implements RefreshListener {
	final NearHospitalActivity activity;

	NearHospitalRefreshListener(NearHospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageNum = 0;
		activity.noCooperationBeans.clear();
		activity.startLocation();

	}

	@Override
	public void onLoadMore() {
		activity.searchNearby();

	}
}
