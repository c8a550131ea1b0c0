/*
 * Updates the doctor screen's header as the list scrolls. Once the first visible row is past row
 * 1, the pinned list container appears and the action bar shows the illness name. The title and
 * subtitle then describe which doctor list is on screen. Scrolling back to row 0 or 1 hides the
 * container and restores the default action bar title.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.AbsListView;

class IllNessDoctorScrollListener implements AbsListView.OnScrollListener {
    final IllNessDoctorActivity activity;

    IllNessDoctorScrollListener(IllNessDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem > 1) {
            if (activity.adapter.getListType() == IllNessDoctorActivity.LIST_ONE) {
                // 显示列表1
                activity.titleText.setText("名医推荐");
                activity.subtitleText.setText("在线尽享E中医提供的优质服务");
            } else if (activity.adapter.getListType() == IllNessDoctorActivity.LIST_TWO) {
                // 显示列表2
                activity.titleText.setText("更多知名中医");
                activity.subtitleText.setText("您可以全面掌握医生的动态信息");
            } else if (activity.adapter.getListType() == IllNessDoctorActivity.LIST_ONETWO) {
                // 根据所在可见是列表1/2,修改顶部标题.
                if (firstVisibleItem > activity.pinnedCount) {
                    activity.titleText.setText("更多知名中医");
                    activity.subtitleText.setText("您可以全面掌握医生的动态信息");
                } else {
                    activity.titleText.setText("名医推荐");
                    activity.subtitleText.setText("在线尽享E中医提供的优质服务");
                }
            } else {
                activity.titleText.setText("暂无医生资源");
                activity.subtitleText.setText("您可以尝试别的相关疾病");
            }
            activity.listContainer.setVisibility(View.VISIBLE);
            activity.actionBar.setCenterStr(activity.illnessName);
        } else {
            activity.listContainer.setVisibility(View.GONE);
            activity.actionBar.setCenterStr("疾病主页");
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
