/*
 * Pull-to-refresh resets pageNum to 0 before loading, while load-more requests whatever page
 * pageNum currently holds.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class MoreDoctorOutRefreshListener implements RefreshListener{
	final MoreDoctorOutActivity activity;
	MoreDoctorOutRefreshListener(MoreDoctorOutActivity activity) {
		this.activity = activity;
	}
    @Override
    public void refresh() {
		activity.pageNum=0;
		activity.loadPage();
	}

	@Override
	public void loadMore() {
		activity.loadPage();
		
	}

}
