/*
 * Shows or hides the empty-state panel as the doctor list scrolls. Once the first visible item is
 * past position 1, the panel is shown with text chosen by the adapter's tab type; otherwise it is
 * hidden.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.AbsListView;

class DoctorListScrollListener implements AbsListView.OnScrollListener {
	final OnAddNumDoctorListActivity activity;

	DoctorListScrollListener(OnAddNumDoctorListActivity activity) {
		this.activity = activity;
	}

	// ListView的状态发生变化时执行
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	// ListView滚动时执行 firstVisibleItem表示正显示在屏幕中的第一条Item
	// visibleItemCount表示在这个页面总共显示的item项的个数
	// totalItemCount表示总共的item数
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: firstVisibleItem 0 or 1 hides the panel, while 2 or more shows it; the title
		// text is the same in both branches.
		if (firstVisibleItem > 1) {
			if (activity.adapter.getTabType() == OnAddNumDoctorListActivity.LIST_ONE) {
				activity.addNumCountText.setText("名医推荐");
				activity.addNumTipText.setText("在线尽享E中医提供的优质服务");
			} else {
				activity.addNumCountText.setText("暂无医生资源");
				activity.addNumTipText.setText("您可以尝试别的相关疾病");
			}

			activity.emptyLayout.setVisibility(View.VISIBLE);// 显示emptitleView
			activity.actionBar.setCenterStr("门诊加号");
		} else {
			activity.emptyLayout.setVisibility(View.GONE);
			activity.actionBar.setCenterStr("门诊加号");
		}
	}

}
