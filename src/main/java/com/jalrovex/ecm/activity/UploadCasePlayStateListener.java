/*
 * Maps PlayerButton events onto the activity's controlPlayer. Play calls controlPlayer(0) when
 * playState is 0 and controlPlayer(2) when it is 1, and pause calls controlPlayer(1). onPrepare
 * does nothing, and a play with any other playState is ignored.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.recordview.PlayerButton;

class UploadCasePlayStateListener implements PlayerButton.PlayStateChangeListener {
	final UploadCaseForOutActivity activity;
	
	UploadCasePlayStateListener(UploadCaseForOutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPrepare() {
	}
	
	@Override
	public void onPlay() {
		if (activity.playState == 0) {
			activity.controlPlayer(0);
		} else if (activity.playState == 1) {
			activity.controlPlayer(2);
		}
	}
	
	@Override
	public void onPause() {
		activity.controlPlayer(1);
	}
}
