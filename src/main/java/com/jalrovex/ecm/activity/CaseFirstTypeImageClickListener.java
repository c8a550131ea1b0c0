/*
 * Opens PhotoActivity on a tapped item of the case screen's photo grid. The static
 * PhotoActivity.UrlList is set to the activity's photoList before the intent starts. The tapped
 * position goes in as "ID", with whereFrom and islocality both 1.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CaseFirstTypeImageClickListener implements AdapterView.OnItemClickListener {
	
final OutpatientCaseLookActivity activity;

CaseFirstTypeImageClickListener(OutpatientCaseLookActivity activity) {
	this.activity = activity;
}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		PhotoActivity.UrlList=activity.photoList;
		Intent mIntent = new Intent(activity, PhotoActivity.class);
		mIntent.putExtra("ID", arg2);
		mIntent.putExtra("whereFrom", 1);
		mIntent.putExtra("islocality", 1);
		activity.startActivity(mIntent);
	}
}
