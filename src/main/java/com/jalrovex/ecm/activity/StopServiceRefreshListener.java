/*
 * Pull-to-refresh and load-more listener for the comment list that loads nothing and immediately
 * stops each indicator, so neither gesture leaves a spinner showing.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class StopServiceRefreshListener implements RefreshListener {
    final StopServiceDoctorActivity activity;

    StopServiceRefreshListener(StopServiceDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.evaluateListView.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        activity.evaluateListView.stopLoadMore();
    }
}
