/*
 * When audio playback ends, resets AddNumDetaileActivity's playState to 0, stops the player and
 * drops the activity's reference to it.
 */
package com.jalrovex.ecm.activity;

import android.media.MediaPlayer;

// 播放完成的回调
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final AddNumDetaileActivity activity;

    PlaybackCompletionListener(AddNumDetaileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.playState = 0;
        activity.mediaPlayer.stop();
        activity.mediaPlayer = null;
    }
}
