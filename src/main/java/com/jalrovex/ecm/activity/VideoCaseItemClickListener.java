/*
 * Opens PhotoActivity for the tapped image in VideoCaseLookActivity's list. It passes the tapped
 * position as ID, along with fixed whereFrom and islocality extras.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class VideoCaseItemClickListener implements AdapterView.OnItemClickListener {
	final VideoCaseLookActivity activity;
	
	VideoCaseItemClickListener(VideoCaseLookActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 打开展示大图的Activity
		PhotoActivity.UrlList = activity.picPaths;
		Intent intent = new Intent(activity, PhotoActivity.class);
		intent.putExtra("ID", position);
		intent.putExtra("whereFrom", 1);
		intent.putExtra("islocality", 1);
		activity.startActivity(intent);
	}
}
