/*
 * Pull-to-refresh on the outpatient list reloads the outpatient doctors. Load-more gestures do
 * nothing.
 */
package com.jalrovex.ecm.fragment;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class HospitalServerPullListener implements RefreshListener {
    final HospitalServerFragment hospitalServerFragment;

    HospitalServerPullListener(HospitalServerFragment fragment) {
        hospitalServerFragment = fragment;
    }

    @Override
    public void onRefresh() {
        hospitalServerFragment.loadOutDoctors();
    }

    @Override
    public void onLoadMore() {

    }
}
