/*
 * Turns the play button's state changes into controlVoice calls on the editor. Play sends 0 when
 * playState is 0 and 2 when it is 1, and does nothing for any other playState. Pause always sends
 * 1.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.recordview.PlayerButton;

class PlayStateListener implements PlayerButton.PlayStateChangeListener {
    final PrescriptionUpdateActivity activity;

    PlayStateListener(PrescriptionUpdateActivity context) {
        this.activity = context;
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onPlay() {
        if (activity.playState == 0) {
            activity.controlVoice(0);
        } else if (activity.playState == 1) {
            activity.controlVoice(2);
        }
    }

    @Override
    public void onPause() {
        activity.controlVoice(1);
    }
}
