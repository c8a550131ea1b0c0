/*
 * Maps PlayerButton events to controlPlayback codes on OnLineReferActivity. Pause sends 1. Play
 * sends 0 when playState is 0, or 2 when it is 1; any other playState makes play do nothing.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.recordview.PlayerButton;

//录音播放监听类
class OnLineReferPlayStateListener implements PlayerButton.PlayStateChangeListener{
	final OnLineReferActivity activity;
	
	OnLineReferPlayStateListener(OnLineReferActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPrepare() {
	}

	@Override
	public void onPause() {
		activity.controlPlayback(1);
	}

	@Override
	public void onPlay() {
		if(activity.playState==0)
			activity.controlPlayback(0);
		else if(activity.playState==1)
			activity.controlPlayback(2);
	}
}
