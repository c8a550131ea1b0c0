/*
 * Resets OnPoneRefer2Activity's playback when a clip finishes. playState goes back to 0, and the
 * shared MediaPlayer is stopped, released and set to null, so no released player stays referenced.
 */
package com.jalrovex.ecm.activity;

import android.media.MediaPlayer;

/**
 * 播放完成监听
 */
class OnPoneRefer2AudioCompletionListener implements MediaPlayer.OnCompletionListener {

    final OnPoneRefer2Activity activity;

    OnPoneRefer2AudioCompletionListener(OnPoneRefer2Activity onPoneRefer2Activity) {
        activity = onPoneRefer2Activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.playState = 0;
        activity.mediaPlayer.stop();
        activity.mediaPlayer.release();
        activity.mediaPlayer = null;
    }
}
