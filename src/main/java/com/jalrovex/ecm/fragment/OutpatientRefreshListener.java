/*
 * Connects the outpatient list's pull gestures to the fragment: a pull-to-refresh calls
 * OutpatientFragment.requestList again with fragment.listUrl.
 */
package com.jalrovex.ecm.fragment;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class OutpatientRefreshListener implements RefreshListener {
    final OutpatientFragment fragment;

    OutpatientRefreshListener(OutpatientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the list; load-more does nothing.
        OutpatientFragment.requestList(fragment, fragment.listUrl);
    }

    @Override
    public void onLoadMore() {
    }
}
