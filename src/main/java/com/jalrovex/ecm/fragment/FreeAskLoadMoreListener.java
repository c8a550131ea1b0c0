/*
 * Pull-to-refresh reloads the fragment's own asks through loadMyAsks; a load-more gesture does
 * nothing.
 */
package com.jalrovex.ecm.fragment;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class FreeAskLoadMoreListener implements RefreshListener {
    final FreeAskFragment fragment;

    FreeAskLoadMoreListener(FreeAskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadMyAsks();
    }

    @Override
    public void onLoadMore() {
    }
}
