/*
 * Connects the refreshable list's gestures to the prescription loader. Refresh resets pageNum to 0
 * before loading, while load-more keeps the current page counter.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class PrescriptionRefreshListener implements RefreshListener {
    final MyPrescriptionMangerActivity activity;

    PrescriptionRefreshListener(MyPrescriptionMangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 0;
        activity.loadPrescriptions();
    }

    @Override
    public void onLoadMore() {
        activity.loadPrescriptions();
    }
}
