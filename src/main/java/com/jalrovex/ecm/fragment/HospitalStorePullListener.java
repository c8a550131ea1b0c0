package com.jalrovex.ecm.fragment;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.j;

class HospitalStorePullListener implements j<GridView> {
    final HospitalStoreFragment hospitalStoreFragment;

    HospitalStorePullListener(HospitalStoreFragment fragment) {
        hospitalStoreFragment = fragment;
    }

    @Override
    public void a(PullToRefreshBase<GridView> pullToRefreshBase) {
        hospitalStoreFragment.loadDrugs();
        // The indicator is ended as soon as loadDrugs returns. HospitalStoreResponseCallback also
        // ends it.
        hospitalStoreFragment.drugListView.onRefreshComplete();
    }

    @Override
    public void b(PullToRefreshBase<GridView> pullToRefreshBase) {
        // Ends the indicator without loading anything.
        hospitalStoreFragment.drugListView.onRefreshComplete();
    }
}
