package com.jalrovex.ecm.fragment;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class DoctorRefreshListener implements RefreshListener {
    final MyDoctorFragment fragment;

    DoctorRefreshListener(MyDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets the remembered row and reloads the interactions; load-more does
        // nothing.
        fragment.interactScrollPosition = 0;
        fragment.loadInteractions(fragment.userId);
    }

    @Override
    public void onLoadMore() {
    }
}
