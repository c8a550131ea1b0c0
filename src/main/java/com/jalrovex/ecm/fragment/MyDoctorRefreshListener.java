package com.jalrovex.ecm.fragment;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

/**
 * Pull-to-refresh of the followed-doctors list: resets the remembered row and reloads the list;
 * load-more does nothing.
 */
class MyDoctorRefreshListener implements RefreshListener {
	final MyDoctorFragment fragment;

	MyDoctorRefreshListener(MyDoctorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.attentionScrollPosition = 0;
		fragment.loadAttentions(fragment.userSid);
	}

	@Override
	public void onLoadMore() {
	}
}
