/*
 * Pull-to-refresh listener that reloads the attention list at the activity's current page value;
 * load-more does nothing.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class MyDoctorAttentionRefreshListener implements RefreshListener{
	final MyDoctorAttentionActivity activity;

	MyDoctorAttentionRefreshListener(MyDoctorAttentionActivity activity){
		this.activity=activity;
	}
	@Override
	public void onRefresh() {
		activity.loadDoctors(activity.page);

	}

	@Override
	public void onLoadMore() {
		
	}

}
