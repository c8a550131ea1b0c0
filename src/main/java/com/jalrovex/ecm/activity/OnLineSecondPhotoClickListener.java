/*
 * Opens the photo viewer on a tapped picture from drugPics. UrlList is static, so it is set just
 * before launch; the tapped position becomes the "ID" extra.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class OnLineSecondPhotoClickListener implements AdapterView.OnItemClickListener {
	final OnLineDetaileActivity activity;

	OnLineSecondPhotoClickListener(OnLineDetaileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PhotoActivity.UrlList = activity.drugPics;
		Intent intent = new Intent(activity, PhotoActivity.class);
		intent.putExtra("ID", position);
		intent.putExtra("whereFrom", 1);
		intent.putExtra("islocality", 1);
		activity.startActivity(intent);
	}
}
