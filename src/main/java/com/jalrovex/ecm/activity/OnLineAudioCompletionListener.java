/*
 * When voice playback finishes, it stops and releases the player and clears the activity's
 * reference. It then stops the speaking animation and shows a still frame.
 */
package com.jalrovex.ecm.activity;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

import com.jalrovex.ecm.R;

class OnLineAudioCompletionListener implements MediaPlayer.OnCompletionListener {
	final OnLineDetaileActivity activity;

	OnLineAudioCompletionListener(OnLineDetaileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.mediaPlayer.stop();
		activity.mediaPlayer.release();
		activity.mediaPlayer = null;
		// The icon's drawable must be an AnimationDrawable here, or the cast throws.
		activity.voiceAnimation = (AnimationDrawable) activity.voiceAnimIcon
				.getDrawable();
		activity.voiceAnimation.stop(); // 停止动画
		activity.voiceAnimIcon.setImageResource(R.drawable.voice_play_3);

	}
}
