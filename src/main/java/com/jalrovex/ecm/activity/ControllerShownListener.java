/*
 * Shows the activity's controls view each time the Vitamio media controller reports that it was
 * shown; ControllerHiddenListener hides it again.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

import io.vov.vitamio.widget.MediaController;

class ControllerShownListener implements MediaController.OnShownListener
{
    private final VideoPlayActivity activity;


    ControllerShownListener(VideoPlayActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onShown()
    {
        activity.controlsView.setVisibility(View.VISIBLE);
    }
}
