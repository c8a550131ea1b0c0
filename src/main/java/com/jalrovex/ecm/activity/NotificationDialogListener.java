/*
 * Handles the mark-all-read dialog. Confirming marks every stored message read, reloads the
 * messages, chooses between the list and the empty panel, and rebinds the adapter. Both buttons
 * restore the action-bar icon and dismiss the dialog.
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;
import android.view.View;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.NotificationMessageAdapter;
import com.jalrovex.ecm.view.DialogClickListener;

class NotificationDialogListener implements DialogClickListener {
	final NotificationMessageActivity activity;

	NotificationDialogListener(NotificationMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void sureListener(Dialog dialog) {

		// Marking comes before the reload so the reloaded list already carries the read state.
		activity.messageDb.markAllRead();
		// 这里把所有的消息进行读取，然后刷新adapter
		activity.messages = activity.messageDb.getAllMessages();
		// A null or empty reload hides the list and shows the empty panel instead.
		if (activity.messages != null && activity.messages.size() > 0)
		{
			activity.listView.setVisibility(View.VISIBLE);
			activity.emptyLayout.setVisibility(View.GONE);
		}
		else
		{
			activity.listView.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.VISIBLE);
		}
		// The adapter is given the reloaded list; it still held the one read when the screen opened.
		activity.adapter = new NotificationMessageAdapter(activity, activity.messages);
		activity.listView.setAdapter(activity.adapter);
		activity.adapter.notifyDataSetChanged();
		activity.actionBar.setRightIvRes(R.drawable.right_notice_list_icon);
		dialog.dismiss();
	}

	@Override
	public void cancleListener(Dialog dialog) {
		activity.actionBar.setRightIvRes(R.drawable.right_notice_list_icon);
		dialog.dismiss();
	}
}
