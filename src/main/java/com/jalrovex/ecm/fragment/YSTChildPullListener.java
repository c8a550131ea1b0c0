/*
 * Pull-to-refresh sets this tab's entry in YSTFragment.pageList to 0 and loads page "0". Load-more
 * loads the page number stored there, which the response callback advances after each page that
 * has items.
 */
package com.jalrovex.ecm.fragment;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class YSTChildPullListener implements RefreshListener {
    final YSTChildFragment fragment;

    YSTChildPullListener(YSTChildFragment fragment) {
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
