/*
 * Turns a PlayerButton's play and pause events into controlPlayer calls on AddNumDetaileActivity,
 * choosing start or resume from the activity's playState.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.recordview.PlayerButton;

/**
 * 语音播放状态监听
 */
class AddNumPlayStateListener implements PlayerButton.PlayStateChangeListener {

	final AddNumDetaileActivity activity;

	AddNumPlayStateListener(AddNumDetaileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPlay() {
		// Any playState other than 0 or 1 makes a play tap do nothing.
		if (activity.playState == 0) {
			// 开始播放
			activity.controlPlayer(0);
		} else if (activity.playState == 1) {
			// 继续播放
			activity.controlPlayer(2);
		}
	}

	@Override
	public void onPause() {
		// 暂停播放
		activity.controlPlayer(1);
	}

	@Override
	public void onPrepare() {

	}
}
