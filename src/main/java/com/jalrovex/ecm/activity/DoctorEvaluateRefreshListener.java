/*
 * Ends pull-to-refresh and load-more on the evaluation list at once without fetching anything, so
 * neither gesture stays stuck in its loading state.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

/**
 * 刷新和加载更多
 */
class DoctorEvaluateRefreshListener implements RefreshListener {

	final DoctorAllEvaluateActivity activity;

	DoctorEvaluateRefreshListener(DoctorAllEvaluateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void refresh() {
		activity.listView.stopRefresh();
	}

	@Override
	public void loadMore() {
		activity.listView.stopLoadMore();
	}
}
