/*
 * Hides the video overlay view whenever any message arrives; the message's what field and contents
 * are not read.
 */
package com.jalrovex.ecm.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ControlHideHandler extends Handler
{
    private final VideoPlayActivity activity;


    ControlHideHandler(VideoPlayActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg)
    {
        activity.overlayView.setVisibility(View.GONE);
    }
}
