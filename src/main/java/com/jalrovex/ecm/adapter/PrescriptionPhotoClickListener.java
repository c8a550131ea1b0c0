/*
 * Opens the photo screen on one prescription picture. It passes a one-item URL list made of the
 * image base prefix followed by the clicked entry of the adapter's picUrls.
 */
package com.jalrovex.ecm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.PhotoActivity;
import com.jalrovex.ecm.config.SendConfig;

import java.util.ArrayList;
import java.util.List;

class PrescriptionPhotoClickListener implements View.OnClickListener {
	private final int position;
	final PrescriptionDetaileItemAdapter adapter;

	PrescriptionPhotoClickListener(PrescriptionDetaileItemAdapter adapter,
								   int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		List<String> picUrlList = new ArrayList<>();
		picUrlList.add(SendConfig.IMAGE_OSS + (String) this.adapter.picUrls.get(position));
		// The list travels through a static field rather than the intent, so it must be assigned
		// before startActivity, and it replaces whatever list was left there.
		PhotoActivity.UrlList = picUrlList;

		Intent intent = new Intent(this.adapter.context, PhotoActivity.class);
		intent.putExtra("ID", 0);
		intent.putExtra("whereFrom", 1);
		intent.putExtra("islocality", 1);
		((Activity) this.adapter.context).startActivity(intent);
	}
}
