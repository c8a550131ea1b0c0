/*
 * Load-more hook for ChatToHospitalActivity's message list: it bumps a zero messageOffset to 1,
 * prepends the page held in tempMessages when it is non-empty, keeping the old first message in
 * view, otherwise toasts that there is no more, and always ends the loading state.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.jalrovex.ecm.bean.MessageLocationBean;
import com.jalrovex.ecm.view.msglv.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

class HospitalLoadMoreListener implements LoadMoreListener {

	final ChatToHospitalActivity activity;

	HospitalLoadMoreListener(ChatToHospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void loadMoreMessages() {
		List<MessageLocationBean> tempMessages = new ArrayList<MessageLocationBean>();

		if (activity.messageOffset == 0)
			activity.messageOffset++;
		if (tempMessages.size() > 0) {
			activity.messages.addAll(0, tempMessages);
			activity.messageAdapter.notifyDataSetChanged();
			activity.msgListView.setSelection(tempMessages.size());
			activity.messageOffset++;
		} else {
			Toast.makeText(activity, "没有更多数据了！", Toast.LENGTH_SHORT)
					.show();
		}
		activity.msgListView.onLoadComplete();
	}

	@Override
	public void onLoadFinished() {

	}
}
