/*
 * When playback ends, resets PrescriptionUpdateActivity's play state to 0 and stops, releases and
 * clears its shared MediaPlayer.
 */
package com.jalrovex.ecm.activity;

import android.media.MediaPlayer;

class PrescriptionAudioCompletionListener implements
        MediaPlayer.OnCompletionListener {

    final PrescriptionUpdateActivity activity;

    PrescriptionAudioCompletionListener(PrescriptionUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.playState = 0;
        activity.mediaPlayer.stop();
        activity.mediaPlayer.release();
        // Nulling the field marks the released player as gone so it is not touched again.
        activity.mediaPlayer = null;
    }
}
