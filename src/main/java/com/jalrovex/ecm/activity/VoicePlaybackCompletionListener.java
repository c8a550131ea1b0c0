/*
 * When voice playback ends on the look screen, frees the MediaPlayer and resets the voice icon.
 */
package com.jalrovex.ecm.activity;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

import com.jalrovex.ecm.R;

class VoicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final PrescriptionLookActivity activity;

	VoicePlaybackCompletionListener(PrescriptionLookActivity context) {
		this.activity = context;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.mediaPlayer.stop();
		activity.mediaPlayer.release();
		// Nulling the field marks that no live player exists, so the released instance is not used
		// again.
		activity.mediaPlayer = null;
		// The icon's drawable must be an AnimationDrawable here or the cast throws. The animation
		// is stopped first, then replaced by the voice_player image.
		activity.voiceAnimation = (AnimationDrawable) activity.voiceIcon
				.getDrawable();
		activity.voiceAnimation.stop();
		activity.voiceIcon
				.setImageResource(R.drawable.voice_player);
	}

}
