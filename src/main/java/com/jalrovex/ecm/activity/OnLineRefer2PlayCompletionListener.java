/*
 * Releases OnLineRefer2Activity's media player when playback ends and sets playState back to 0, so
 * the next play press calls controlVoice(0).
 */
package com.jalrovex.ecm.activity;

import android.media.MediaPlayer;

//播放结束监听类
class OnLineRefer2PlayCompletionListener implements MediaPlayer.OnCompletionListener{
	final OnLineRefer2Activity activity;
	
	OnLineRefer2PlayCompletionListener(OnLineRefer2Activity activity) {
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
