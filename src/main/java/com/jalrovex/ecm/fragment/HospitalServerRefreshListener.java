/*
 * Pull-to-refresh on the video doctor list reloads all video doctors. Load-more gestures do
 * nothing.
 */
package com.jalrovex.ecm.fragment;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class HospitalServerRefreshListener implements RefreshListener {
    final HospitalServerFragment hospitalServerFragment;

    HospitalServerRefreshListener(HospitalServerFragment fragment) {
        hospitalServerFragment = fragment;
    }

    @Override
    public void onRefresh() {
        hospitalServerFragment.loadAllVideoDoctors();
    }

    @Override
    public void onLoadMore() {

    }
}
