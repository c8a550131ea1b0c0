/*
 * When a recording finishes playing, playState returns to 0, and the player is stopped, released
 * and set to null so the released instance is not reused.
 */
package com.jalrovex.ecm.activity;

import android.media.MediaPlayer;

class IllnessPlayCompletionListener implements MediaPlayer.OnCompletionListener {
    final IllnessInfoActivity activity;

    IllnessPlayCompletionListener(IllnessInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.playState = 0;
        activity.player.stop();
        activity.player.release();
        activity.player = null;
    }
}
