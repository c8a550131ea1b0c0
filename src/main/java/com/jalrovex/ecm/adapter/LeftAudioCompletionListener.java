/*
 * Finishes playback of a received voice clip. It stops and releases the adapter's shared player
 * and sets it to null, so the next tap in any row can start a new clip. It then stops the row's
 * animation and restores the idle icon.
 */
package com.jalrovex.ecm.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

import com.jalrovex.ecm.R;

/**
 * 接收到的语音播放完成时的回调
 *
 */
class LeftAudioCompletionListener implements MediaPlayer.OnCompletionListener
{
	final LeftAudioClickListener parentListener;
	private final MessageViewHolder holder;

	LeftAudioCompletionListener(LeftAudioClickListener parentListener,
			MessageViewHolder holder)
	{
		this.parentListener = parentListener;
		this.holder = holder;
	}

	@Override
	public void onCompletion(MediaPlayer mp)
	{
		parentListener.messageAdapter.player.stop(); // 播放完成，停止播放
		parentListener.messageAdapter.player.release();
		parentListener.messageAdapter.player = null;
		// The drawable is read again from this row's icon, so the animation stopped is the one
		// shown in the row that played.
		parentListener.messageAdapter.animation = (AnimationDrawable) holder.playIcon
				.getDrawable();
		parentListener.messageAdapter.animation.stop(); // Animation停止
		holder.playIcon.setImageResource(R.drawable.chatfrom_voice_to_playNor);

	}
}
