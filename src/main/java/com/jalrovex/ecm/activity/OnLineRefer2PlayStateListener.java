/*
 * Maps PlayerButton events to controlVoice codes on OnLineRefer2Activity. Pause sends 1. Play
 * sends 0 when playState is 0, or 2 when it is 1; any other playState makes play do nothing.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.recordview.PlayerButton;

//录音播放监听类
class OnLineRefer2PlayStateListener implements PlayerButton.PlayStateChangeListener{
	final OnLineRefer2Activity activity;
	
	OnLineRefer2PlayStateListener(OnLineRefer2Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPrepare() {
	}
	@Override
	public void onPause() {
		activity.controlVoice(1);
	}
	@Override
	public void onPlay() {
		if(activity.playState==0)
			activity.controlVoice(0);
		else if(activity.playState==1)
			activity.controlVoice(2);
	}
}
