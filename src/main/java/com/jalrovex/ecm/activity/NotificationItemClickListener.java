/*
 * Item-click listener for the notification list whose handler does nothing, so tapping a message
 * has no effect.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.AdapterView;

class NotificationItemClickListener implements AdapterView.OnItemClickListener {
	final NotificationMessageActivity activity;

	NotificationItemClickListener(NotificationMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}
}
