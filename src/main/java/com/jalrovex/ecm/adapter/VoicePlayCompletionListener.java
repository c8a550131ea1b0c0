/*
 * When voice playback ends, stops and releases the MediaPlayer held by the MessageAdapter, reached
 * through the RightAudioClickListener, and sets that field to null. It then stops the voice icon's
 * frame animation and sets a fixed image resource. The null check makes a repeated completion a
 * no-op.
 */
package com.jalrovex.ecm.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

class VoicePlayCompletionListener implements MediaPlayer.OnCompletionListener{

	final RightAudioClickListener adapter;
	private final MessageViewHolder holder;

	VoicePlayCompletionListener(RightAudioClickListener adapter, MessageViewHolder holder){
		this.adapter=adapter;
		this.holder=holder;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if(this.adapter.messageAdapter.player != null){
			this.adapter.messageAdapter.player.stop();
			this.adapter.messageAdapter.player.release();
			this.adapter.messageAdapter.player=null;
			// The cast requires the voice icon to be showing an AnimationDrawable at this point.
			this.adapter.messageAdapter.animation = (AnimationDrawable) this.holder.voiceIcon.getDrawable();
			this.adapter.messageAdapter.animation.stop();
			this.holder.voiceIcon.setImageResource(0x7f0201cd);
		}
	}
}
