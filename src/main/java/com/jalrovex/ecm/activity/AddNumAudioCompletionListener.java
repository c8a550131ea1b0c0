package com.jalrovex.ecm.activity;

import android.media.MediaPlayer;

/** The voice has played to its end: the player is released and the play button starts over. */
class AddNumAudioCompletionListener implements MediaPlayer.OnCompletionListener {

	final AddNumDetaileActivity activity;

	AddNumAudioCompletionListener(AddNumDetaileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		activity.mediaPlayer = null;
		activity.playButton.reset();
	}
}
