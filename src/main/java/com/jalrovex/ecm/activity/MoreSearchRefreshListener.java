/*
 * Drives paging for the search results screen, which shows one of three result kinds chosen by
 * type: "1" uses MOREILLNESS, "2" uses MOREDOCTOR and "3" uses MORENOSIGNDOCTOR. Refresh resets
 * pageNum to 0, installs a new adapter over the matching list and requests data with an empty page
 * argument. loadMore requests the same endpoint with the current pageNum. Any other type value
 * does nothing.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.adapter.SearchDoctorAdapter;
import com.jalrovex.ecm.adapter.SearchIllnessAdapter;
import com.jalrovex.ecm.adapter.SearchNoSignDoctorAdapter;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.view.refreshlv.RefreshListener;

class MoreSearchRefreshListener implements RefreshListener{
	final MoreSearchResultActivity activity;
	MoreSearchRefreshListener(MoreSearchResultActivity activity) {
		this.activity = activity;
	}
    @Override
    public void refresh() {
		if (activity.type.equals("1")) {
			activity.pageNum = 0;
			activity.url = SendConfig.HEAD_URL
					+ SendConfig.MOREILLNESS;
			activity.illnessAdapter = new SearchIllnessAdapter(activity,
					activity.illnesses);
			activity.listView.setAdapter(activity.illnessAdapter);
			// Refresh sends an empty page string rather than "0", while loadMore sends pageNum as
			// text, for example "2".
			activity.requestData(activity.url, activity.key, "");
		} else if (activity.type.equals("2")) {
			activity.pageNum = 0;
			activity.url = SendConfig.HEAD_URL
					+ SendConfig.MOREDOCTOR;
			activity.doctorAdapter = new SearchDoctorAdapter(activity,
					activity.doctors);
			activity.listView.setAdapter(activity.doctorAdapter);
			activity.requestData(activity.url, activity.key, "");
		} else if (activity.type.equals("3")) {
			activity.pageNum = 0;
			activity.url = SendConfig.HEAD_URL
					+ SendConfig.MORENOSIGNDOCTOR;
			activity.noSignDoctorAdapter = new SearchNoSignDoctorAdapter(
					activity, activity.noSignDoctors);
			activity.listView.setAdapter(activity.noSignDoctorAdapter);
			activity.requestData(activity.url, activity.key, "");
		}

	}

	@Override
	public void loadMore() {
		// loadMore leaves pageNum unchanged, so each call repeats the current value until
		// something else advances it.
		if (activity.type.equals("1")) {
			activity.url = SendConfig.HEAD_URL
					+ SendConfig.MOREILLNESS;
			activity.requestData(activity.url, activity.key,
					activity.pageNum + "");
		} else if (activity.type.equals("2")) {
			activity.url = SendConfig.HEAD_URL
					+ SendConfig.MOREDOCTOR;
			activity.requestData(activity.url, activity.key,
					activity.pageNum + "");
		} else if (activity.type.equals("3")) {
			activity.url = SendConfig.HEAD_URL
					+ SendConfig.MORENOSIGNDOCTOR;
			activity.requestData(activity.url, activity.key,
					activity.pageNum + "");
		}
		
	}

}
