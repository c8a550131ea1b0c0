/*
 * Maps the player button's events to OnRegistrationReferActivity.controlPlayback according to
 * playState. Play in state 0 calls controlPlayback(0), play in state 1 calls controlPlayback(2),
 * and any other state does nothing. Pause always calls controlPlayback(1).
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.recordview.PlayerButton.PlayStateChangeListener;

/**
 * 播放状态监听
 */
class OnRegistrationReferPlayStateListener implements PlayStateChangeListener {

    final OnRegistrationReferActivity activity;

    OnRegistrationReferPlayStateListener(OnRegistrationReferActivity onRegistrationReferActivity) {
        activity = onRegistrationReferActivity;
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
