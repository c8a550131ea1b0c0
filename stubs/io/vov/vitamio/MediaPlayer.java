// Stand-in for the Vitamio SDK's MediaPlayer: only the listener types a VideoView reports through.
package io.vov.vitamio;

import android.content.Context;

public class MediaPlayer {

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer player);
    }

    public MediaPlayer(Context context) {
    }
}
