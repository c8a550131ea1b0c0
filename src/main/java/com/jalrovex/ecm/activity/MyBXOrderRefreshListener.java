/*
 * Pull-to-refresh listener that reloads the BX orders through loadBXOrders; load-more does
 * nothing.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class MyBXOrderRefreshListener implements RefreshListener{
	final MyBXOrderActivity activity;

	MyBXOrderRefreshListener(MyBXOrderActivity activity){
		this.activity=activity;
	}

	@Override
	public void onRefresh() {
		activity.loadBXOrders();
	}

	@Override
	public void onLoadMore() {

	}
}
