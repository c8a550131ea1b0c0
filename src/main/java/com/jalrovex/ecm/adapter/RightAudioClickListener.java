/*
 * Plays a sent voice clip on tap, using the MessageAdapter's shared player and animation, so only
 * one clip plays across all rows. With no player, the click starts the sender icon animation,
 * builds a player, prepares it in the background, and starts it in onPrepared;
 * VoicePlayCompletionListener is attached for the end of the clip. A tap while a clip is playing
 * stops and releases it, sets the shared player to null and resets the icon.
 */
package com.jalrovex.ecm.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;

import com.jalrovex.ecm.R;

import java.io.IOException;

class RightAudioClickListener implements View.OnClickListener // 语音点击事件监听器
{

	private final String audioUrl;
	private final MessageViewHolder holder;
	final MessageAdapter messageAdapter;

	RightAudioClickListener(MessageAdapter messageAdapter,
			MessageViewHolder holder, String audioUrl)
	{
		this.messageAdapter = messageAdapter;
		this.holder = holder;
		this.audioUrl = audioUrl;
	}

	@Override
	public void onClick(View v)
	{
		// 为保证只有一个语音播放，添加判断
		if (messageAdapter.player == null)
		{
			try
			{
				// The animated resource is set first, so that getDrawable returns the
				// AnimationDrawable the cast expects.
				holder.voiceIcon
						.setImageResource(R.anim.play_voice_chat_sender);
				messageAdapter.animation = (AnimationDrawable) holder.voiceIcon
						.getDrawable();
				messageAdapter.animation.start(); // Animation开始

				// The source is loaded in the background; playback starts once it is ready.
				messageAdapter.player = new MediaPlayer();
				messageAdapter.player.setDataSource(audioUrl);
				messageAdapter.player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						mp.start();
					}
				});
				// Preparation runs in the background; the completion listener set next is still in
				// place before onPrepared starts playback.
				messageAdapter.player.prepareAsync();
				messageAdapter.player
						.setOnCompletionListener(new VoicePlayCompletionListener(
								this, holder));
			}
			catch (IllegalArgumentException e)
			{
				e.printStackTrace();
				resetAfterLoadFailure();
			}
			catch (IllegalStateException e)
			{
				e.printStackTrace();
				resetAfterLoadFailure();
			}
			catch (IOException e)
			{
				e.printStackTrace();
				resetAfterLoadFailure();
			}
		}
		else
		{
			// While the player is still preparing, isPlaying is false, so the tap does nothing and
			// no second player is created.
			if (messageAdapter.player.isPlaying()) // 判断播放器是否正在播放
			{
				messageAdapter.player.stop(); // 停止播放
				messageAdapter.player.release();
				messageAdapter.player = null;
				messageAdapter.animation.stop(); // Animation停止
				holder.voiceIcon
						.setImageResource(R.drawable.chatto_voice_to_playNor);
			}
		}
	}

	/**
	 * Runs after setDataSource or prepareAsync throws: it releases the half-built player if one
	 * exists, stops the animation and shows the idle sender icon again.
	 */
	private void resetAfterLoadFailure()
	{
		if (messageAdapter.player != null)
		{
			messageAdapter.player.release();
			messageAdapter.player = null;
		}
		messageAdapter.animation.stop();
		holder.voiceIcon.setImageResource(R.drawable.chatto_voice_to_playNor);
	}
}
