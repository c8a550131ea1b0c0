// Stand-in for the Vitamio SDK's VideoView: renders nothing. It keeps its video path; once a path is set it
// is prepared (on the main thread); start() plays it, and as there is nothing to play the completion listener
// follows at once (on the main thread).
package io.vov.vitamio.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends View {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MediaPlayer player;
    private String videoPath;
    private boolean prepared;
    private boolean playing;
    private MediaController mediaController;
    private MediaPlayer.OnCompletionListener completionListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new MediaPlayer(context);
    }

    public void setVideoPath(String path) {
        videoPath = path;
        prepared = false;
        playing = false;
        if (path != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    prepared = true;
                }
            });
        }
    }

    public void setMediaController(MediaController controller) {
        mediaController = controller;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void start() {
        if (videoPath == null) {
            return;
        }
        playing = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!playing) {
                    return;
                }
                playing = false;
                if (completionListener != null) {
                    completionListener.onCompletion(player);
                }
            }
        });
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stopPlayback() {
        playing = false;
        prepared = false;
    }
}
