/*
 * When case voice playback ends, stops and clears the activity's shared player. It also stops the
 * icon's frame animation and restores the static icon.
 */
package com.jalrovex.ecm.activity;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

import com.jalrovex.ecm.R;

class VoicePlayCompletionListener implements MediaPlayer.OnCompletionListener {
	
final OutpatientCaseLookActivity activity;

VoicePlayCompletionListener(OutpatientCaseLookActivity activity) {
	this.activity = activity;
}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.player.stop();
		activity.player=null;
		// The icon's current drawable must be an AnimationDrawable, or this cast fails.
		activity.voiceAnimation=(AnimationDrawable) activity.voiceIcon.getDrawable();
		activity.voiceAnimation.stop();
		activity.voiceIcon.setImageResource(R.drawable.adj);
	}
}
