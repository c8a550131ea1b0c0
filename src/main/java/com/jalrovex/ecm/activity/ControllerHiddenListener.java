/*
 * Hides the activity's controls view each time the Vitamio media controller reports that it was
 * hidden, keeping the two in step.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

import io.vov.vitamio.widget.MediaController;

class ControllerHiddenListener implements MediaController.OnHiddenListener
{
    private final VideoPlayActivity activity;


    ControllerHiddenListener(VideoPlayActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onHidden()
    {
        activity.controlsView.setVisibility(View.GONE);
    }
}
