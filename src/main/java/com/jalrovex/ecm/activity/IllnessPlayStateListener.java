/*
 * Maps player button events to controlPlayback modes. Play with state 0 requests mode 0, play with
 * state 1 requests mode 2, and pause requests mode 1. Play in any other state does nothing.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.recordview.PlayerButton.PlayStateChangeListener;

class IllnessPlayStateListener implements PlayStateChangeListener {
    final IllnessInfoActivity activity;

    IllnessPlayStateListener(IllnessInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onPlay() {

        if (activity.playState == 0) {
            activity.controlPlayback(0);
        } else if (activity.playState == 1) {
            activity.controlPlayback(2);
        }
    }

    @Override
    public void onPause() {
        activity.controlPlayback(1);
    }
}
