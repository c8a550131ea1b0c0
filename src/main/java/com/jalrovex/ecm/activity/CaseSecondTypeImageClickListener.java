/*
 * Opens PhotoActivity on a tapped item of the case screen's second, type 1 grid. The static
 * PhotoActivity.UrlList is pointed at voiceList before starting. The position is passed as "ID",
 * and whereFrom and islocality are both 1.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CaseSecondTypeImageClickListener implements AdapterView.OnItemClickListener {
	
final OutpatientCaseLookActivity activity;

CaseSecondTypeImageClickListener(OutpatientCaseLookActivity activity) {
	this.activity = activity;
}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		PhotoActivity.UrlList=activity.voiceList;
		Intent mIntent = new Intent(activity, PhotoActivity.class);
		mIntent.putExtra("ID", arg2);
		mIntent.putExtra("whereFrom", 1);
		mIntent.putExtra("islocality", 1);
		activity.startActivity(mIntent);
	}
}
