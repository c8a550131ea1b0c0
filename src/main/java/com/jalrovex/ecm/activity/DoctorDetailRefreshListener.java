/*
 * Refresh listener for the detail comment list that loads nothing: pull-to-refresh and load-more
 * each just stop their own indicator on activity.commentList at once.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class DoctorDetailRefreshListener implements RefreshListener {
    final DoctorDetailActivity activity;

    DoctorDetailRefreshListener(DoctorDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onRefresh() {
        activity.commentList.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        activity.commentList.stopLoadMore();
    }
}
