/*
 * Pages the all-asks list. A refresh resets pageNum to 0 before loading, so the first page
 * replaces the list, while load-more fetches the current pageNum.
 */
package com.jalrovex.ecm.fragment;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class FreeAskRefreshListener implements RefreshListener {
    final FreeAskFragment fragment;

    FreeAskRefreshListener(FreeAskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.pageNum = 0;
        this.fragment.loadAllAsks();
    }

    @Override
    public void onLoadMore() {
        this.fragment.loadAllAsks();
    }
}
