/*
 * Resets OnLineReferActivity's playback when a clip finishes. playState goes back to 0, and the
 * shared MediaPlayer is stopped, released and set to null, so no released player stays referenced.
 */
package com.jalrovex.ecm.activity;

import android.media.MediaPlayer;

/**
 * 播放完成
 */
class OnLineReferAudioCompletionListener implements MediaPlayer.OnCompletionListener {

    final OnLineReferActivity activity;

    OnLineReferAudioCompletionListener(OnLineReferActivity onLineReferActivity) {
        activity = onLineReferActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.playState = 0;
        activity.mediaPlayer.stop();
        activity.mediaPlayer.release();
        activity.mediaPlayer = null;
    }
}
