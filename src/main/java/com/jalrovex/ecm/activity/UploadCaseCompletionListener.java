/*
 * When the activity's MediaPlayer finishes, this resets playState to 0, then stops, releases and
 * clears the player. The next onPlay in UploadCasePlayStateListener therefore takes its playState
 * 0 branch.
 */
package com.jalrovex.ecm.activity;

import android.media.MediaPlayer;

class UploadCaseCompletionListener implements MediaPlayer.OnCompletionListener {
	final UploadCaseForOutActivity activity;
	
	UploadCaseCompletionListener(UploadCaseForOutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.playState = 0;
		activity.mediaPlayer.stop();
		activity.mediaPlayer.release();
		activity.mediaPlayer = null;
	}
}
