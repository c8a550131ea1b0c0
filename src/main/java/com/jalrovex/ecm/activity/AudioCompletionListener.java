/*
 * Resets the voice-playback state of PhoneDetaileActivity when its MediaPlayer finishes. It stops
 * the player, drops the activity's reference to it and stops the icon animation.
 */
package com.jalrovex.ecm.activity;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

/**
 * 播放完成事件
 */
class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final PhoneDetaileActivity activity;

    AudioCompletionListener(PhoneDetaileActivity phonedetaileactivity) {
        activity = phonedetaileactivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaplayer) {
        activity.mediaPlayer.stop();
        activity.mediaPlayer = null;
        // The icon's current drawable must be an AnimationDrawable here, otherwise the cast
        // throws. It is re-read from the view rather than reused.
        activity.audioAnimation = (AnimationDrawable) activity.audioIcon
                .getDrawable();
        activity.audioAnimation.stop();
        activity.audioIcon.setImageResource(2130837965);
    }
}
