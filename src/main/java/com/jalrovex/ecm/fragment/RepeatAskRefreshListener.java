/*
 * Pull-to-refresh repeats the fragment's data request; load-more does nothing, so this list has no
 * paging.
 */
package com.jalrovex.ecm.fragment;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class RepeatAskRefreshListener implements RefreshListener {
    final RepeatAskFragment fragment;

    RepeatAskRefreshListener(RepeatAskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.requestData();
    }

    @Override
    public void onLoadMore() {

    }
}
