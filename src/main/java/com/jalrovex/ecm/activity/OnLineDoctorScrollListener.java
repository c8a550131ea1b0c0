/*
 * Switches the online doctor list's overlay as the list scrolls. Once the first visible item index
 * passes 1, emptyLayout is shown with texts chosen by the adapter's tab type; otherwise it is
 * hidden. The center title is set to the same text in both cases.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.AbsListView;

class OnLineDoctorScrollListener implements AbsListView.OnScrollListener{
	final OnLineDoctorListActivity activity;
	
	OnLineDoctorScrollListener(OnLineDoctorListActivity onLineDoctorListActivity) {
		this.activity = onLineDoctorListActivity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
		// For example, firstVisibleItem 2 shows the layout, while 0 or 1 hides it.
		if (firstVisibleItem > 1) {
			if (activity.adapter.getTabType() == OnLineDoctorListActivity.LIST_ONE) {
				activity.emptyTextView.setText("名医推荐");
				activity.headerTextView.setText("在线尽享康和堂提供的优质服务");
			} else {
				activity.emptyTextView.setText("暂无医生资源");
				activity.headerTextView.setText("您可以尝试别的相关疾病");
			}
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.actionBar.setCenterStr("在线咨询");
		} else {
			activity.emptyLayout.setVisibility(View.GONE);
			activity.actionBar.setCenterStr("在线咨询");
		}
	}
}
