/*
 * Maps the player button's events to OnPoneRefer2Activity.controlVoice according to playState.
 * Play in state 0 calls controlVoice(0), play in state 1 calls controlVoice(2), and any other
 * state does nothing. Pause always calls controlVoice(1).
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.recordview.PlayerButton.PlayStateChangeListener;

/**
 * 播放状态
 */
class OnPoneRefer2PlayStateListener implements PlayStateChangeListener {

    final OnPoneRefer2Activity activity;

    OnPoneRefer2PlayStateListener(OnPoneRefer2Activity onPoneRefer2Activity) {
        activity = onPoneRefer2Activity;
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
