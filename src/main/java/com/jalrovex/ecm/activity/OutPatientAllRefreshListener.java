/*
 * Pull-to-refresh for the all-doctors list. Refresh resets activity.scrollPosition to 0 so that
 * the rebuilt list opens at the top, then reloads from activity.requestUrl; load more does
 * nothing.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class OutPatientAllRefreshListener implements RefreshListener {
	final OutPatientAllActivity activity;

	OutPatientAllRefreshListener(OutPatientAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.scrollPosition = 0;
		activity.loadDoctors(activity.requestUrl);
	}

	@Override
	public void onLoadMore() {
	}

}
