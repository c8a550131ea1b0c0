/*
 * Refresh sets this tab's page in the static YSTFragment.pageList to 0 and requests "0". Load-more
 * requests the stored page number as a string, which the content callback raises after each page
 * that has items.
 */
package com.jalrovex.ecm.fragment;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class YSTChildRefreshListener implements RefreshListener {
    final YSTChildFragment fragment;

    YSTChildRefreshListener(YSTChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        YSTFragment.pageList.set(fragment.index, 0);
        fragment.loadData(YSTFragment.pageList.get(fragment.index) + "");
    }

    @Override
    public void onLoadMore() {
        fragment.loadData(YSTFragment.pageList.get(fragment.index) + "");
    }
}
