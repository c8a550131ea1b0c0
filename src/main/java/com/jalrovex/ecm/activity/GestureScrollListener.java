/*
 * Maps vertical drags at the screen edges to volume or brightness changes on VideoPlayActivity.
 */
package com.jalrovex.ecm.activity;

import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

class GestureScrollListener extends GestureDetector.SimpleOnGestureListener
{
    private final VideoPlayActivity activity;


    GestureScrollListener(VideoPlayActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        float y1 = e1.getX();
        float x1 = e1.getY();
        int y2 = (int) e2.getRawY();
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        // y1 holds the start X: past four fifths of the width changes volume, under one fifth
        // changes brightness, and the space between does nothing. The amount is the start Y minus
        // the current raw Y, divided by the screen height. For example, 600 minus 400 over 1000
        // gives 0.2, which is positive when dragging up.
        if (y1 > screenWidth * 4.0 / 5)
        {
            activity.changeVolume((x1 - y2) / screenHeight);
        }
        else if (y1 < screenWidth / 5.0)
        {
            activity.changeBrightness((x1 - y2) / screenHeight);
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
