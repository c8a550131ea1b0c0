/*
 * Opens the photo viewer on a tapped picture from replyPics. The shared static UrlList is set just
 * before launch, and the tapped position is passed as "ID".
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class OnLineThirdPhotoClickListener implements AdapterView.OnItemClickListener {
	final OnLineDetaileActivity activity;

	OnLineThirdPhotoClickListener(OnLineDetaileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PhotoActivity.UrlList = activity.replyPics;
		Intent intent = new Intent(activity, PhotoActivity.class);
		intent.putExtra("ID", position);
		intent.putExtra("whereFrom", 1);
		intent.putExtra("islocality", 1);
		activity.startActivity(intent);
	}
}
