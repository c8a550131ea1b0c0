package com.jalrovex.ecm.activity;

import android.view.View;

class PhotoFinishClickListener2 implements View.OnClickListener {
    final PhotoActivity activity;

    PhotoFinishClickListener2(PhotoActivity photoactivity) {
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
