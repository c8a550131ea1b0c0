/*
 * Resets OnPoneReferActivity's playback when a clip finishes. playState goes back to 0, and the
 * shared MediaPlayer is stopped, released and set to null, so no released player stays referenced.
 */
package com.jalrovex.ecm.activity;

import android.media.MediaPlayer;

/**
 * 播放完成
 */
class OnPoneReferAudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final OnPoneReferActivity activity;

    OnPoneReferAudioCompletionListener(OnPoneReferActivity onPoneReferActivity) {
        activity = onPoneReferActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.playState = 0;
        activity.mediaPlayer.stop();
        activity.mediaPlayer.release();
        activity.mediaPlayer = null;
    }
}
