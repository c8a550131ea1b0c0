/*
 * Closes the PhotoActivity it was built with when the attached view is clicked.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

class PhotoFinishClickListener implements View.OnClickListener {
	final PhotoActivity activity;

	PhotoFinishClickListener(PhotoActivity photoactivity) {
		activity = photoactivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
