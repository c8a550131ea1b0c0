/*
 * Switches OnPhoneDoctorListActivity's banner as the doctor list scrolls. Once the first visible
 * item is past index 1, noDataLayout is shown with text chosen by the adapter's tab type. It is
 * hidden again near the top. The action-bar title gets the same text in both branches.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.AbsListView;

/**
 * 列表滚动
 */
class OnPhoneDoctorScrollListener implements AbsListView.OnScrollListener {

    final OnPhoneDoctorListActivity activity;

    OnPhoneDoctorScrollListener(OnPhoneDoctorListActivity onPhoneDoctorListActivity) {
        activity = onPhoneDoctorListActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int i1, int i2) {
        // A firstVisibleItem of 2 or more counts as scrolled, while 0 and 1 hide the layout.
        // LIST_ONE gets the recommendation wording and every other tab the no-doctors wording.
        if (firstVisibleItem > 1) {
            if (activity.adapter.getTabType() == OnPhoneDoctorListActivity.LIST_ONE) {
                activity.noDataText.setText("名医推荐");
                activity.descText.setText("在线尽享E中医提供的优质服务");
            } else {
                activity.noDataText.setText("暂无医生资源");
                activity.descText.setText("您可以尝试别的相关疾病");
            }
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.actionBar.setCenterStr("电话咨询");
        } else {
            activity.noDataLayout.setVisibility(View.GONE);
            activity.actionBar.setCenterStr("电话咨询");
        }
    }
}
