/*
 * Handles pull gestures on the drug grid. Pulling down reloads the drugs, and pulling up only ends
 * the gesture.
 */
package com.jalrovex.ecm.fragment;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HospitalStorePullListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    final HospitalStoreFragment hospitalStoreFragment;

    HospitalStorePullListener(HospitalStoreFragment fragment) {
        hospitalStoreFragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> pullToRefreshBase) {
        hospitalStoreFragment.loadDrugs();
        // The refresh indicator is dismissed as soon as loadDrugs returns. The store response
        // callback also calls onRefreshComplete when its reply arrives.
        hospitalStoreFragment.drugListView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> pullToRefreshBase) {
        hospitalStoreFragment.drugListView.onRefreshComplete();
    }
}
