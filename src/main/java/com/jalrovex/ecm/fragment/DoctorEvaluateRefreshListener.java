/*
 * Answers both list gestures by stopping the matching indicator on the fragment's list at once, so
 * neither pull-to-refresh nor load-more fetches any data.
 */
package com.jalrovex.ecm.fragment;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class DoctorEvaluateRefreshListener implements RefreshListener {
    final DoctorEvaluateFragment fragment;

    DoctorEvaluateRefreshListener(DoctorEvaluateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.listView.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        fragment.listView.stopLoadMore();
    }
}
