/*
 * Opens PhotoActivity on a tapped picture. It hands over the activity's imageUrls through the
 * static PhotoActivity.UrlList and passes the tapped position as ID, with whereFrom and islocality
 * both set to 1.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FreeDetaileItemClickListener implements AdapterView.OnItemClickListener {
	final FreeDetaileActivity activity;
	FreeDetaileItemClickListener(FreeDetaileActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		PhotoActivity.UrlList=activity.imageUrls;
		Intent intent = new Intent(activity, PhotoActivity.class);
		intent.putExtra("ID", position);
		intent.putExtra("whereFrom", 1);
		intent.putExtra("islocality", 1);
		activity.startActivity(intent);
	}
}
