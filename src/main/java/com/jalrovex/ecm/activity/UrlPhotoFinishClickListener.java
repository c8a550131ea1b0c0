/*
 * Closes the PhotoActivity given to the constructor when the view this listener is attached to is
 * clicked.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

class UrlPhotoFinishClickListener implements View.OnClickListener {
    final PhotoActivity activity;

    UrlPhotoFinishClickListener(PhotoActivity photoactivity) {
        activity = photoactivity;
    }

    /**
     * Any click closes the photo viewer.
     */
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
