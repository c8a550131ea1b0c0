/*
 * Plays a received voice clip on tap. The MediaPlayer and AnimationDrawable are shared through
 * MessageAdapter, so only one clip plays at a time across all rows. With no player, the click
 * starts the icon animation, builds a player and prepares it in the background; playback starts in
 * onPrepared, and LeftAudioCompletionListener clears the player when the clip ends. A click while
 * a clip is playing stops it, releases it and resets the icon.
 */
package com.jalrovex.ecm.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;

import com.jalrovex.ecm.R;

import java.io.IOException;

class LeftAudioClickListener implements View.OnClickListener // 语音点击事件监听器
{

	private final MessageViewHolder holder;
	private final String audioUrl;
	final MessageAdapter messageAdapter;

	LeftAudioClickListener(MessageAdapter messageAdapter,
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
			// The animation resource must be set before getDrawable, so that the cast yields the
			// animated drawable; the adapter stores it so other listeners can stop it.
			holder.playIcon.setImageResource(R.anim.play_voice_chat_receiver);
			messageAdapter.animation = (AnimationDrawable) holder.playIcon
					.getDrawable();
			messageAdapter.animation.start(); // Animation开始

			try
			{
				// The source is loaded in the background; playback starts once it is ready.
				messageAdapter.player = new MediaPlayer();
				messageAdapter.player.setDataSource(audioUrl);
				messageAdapter.player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						mp.start();
					}
				});
				// prepareAsync returns at once; attaching the completion listener afterwards still
				// comes before playback, which only begins in onPrepared.
				messageAdapter.player.prepareAsync();
				messageAdapter.player
						.setOnCompletionListener(new LeftAudioCompletionListener(
								this, holder));
			}
			catch (IllegalArgumentException e)
			{
				e.printStackTrace();
				resetAfterError();
			}
			catch (IllegalStateException e)
			{
				e.printStackTrace();
				resetAfterError();
			}
			catch (IOException e)
			{
				e.printStackTrace();
				resetAfterError();
			}

		}
		else
		{
			// A player that exists but is not playing yet, because it is still preparing, is left
			// alone, so this tap starts no second clip.
			if (messageAdapter.player.isPlaying()) // 判断播放器是否正在播放
			{
				messageAdapter.player.stop(); // 停止播放
				messageAdapter.player.release();
				messageAdapter.player = null;
				messageAdapter.animation.stop(); // Animation停止
				holder.playIcon
						.setImageResource(R.drawable.chatfrom_voice_to_playNor);
			}
		}

	}

	/**
	 * Undoes onClick's setup after a thrown exception: it releases any player already built, stops
	 * the animation started before the try, and restores the idle icon.
	 */
	private void resetAfterError()
	{
		if (messageAdapter.player != null)
		{
			messageAdapter.player.release();
			messageAdapter.player = null;
		}
		messageAdapter.animation.stop();
		holder.playIcon.setImageResource(R.drawable.chatfrom_voice_to_playNor);
	}
}
