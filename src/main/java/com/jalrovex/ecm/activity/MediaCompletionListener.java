/*
 * When the voice clip ends, releases FreeDetaileActivity's MediaPlayer and sets the field to null.
 * It then stops the voice icon's animation and shows the still voice3 image.
 */
package com.jalrovex.ecm.activity;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

import com.jalrovex.ecm.R;

class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
	final FreeDetaileActivity activity;
	MediaCompletionListener(FreeDetaileActivity activity){
		this.activity = activity;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.mediaPlayer.stop();
		activity.mediaPlayer.release();
		activity.mediaPlayer = null;

		// The cast requires voiceIcon's current drawable to be an AnimationDrawable.
		activity.voiceAnimation = (AnimationDrawable) activity.voiceIcon
				.getDrawable();
		activity.voiceAnimation.stop();
		activity.voiceIcon.setImageResource(R.drawable.voice3);
	}
}
