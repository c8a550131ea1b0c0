/*
 * Back-button handler for RemindMessageActivity that closes the screen; checking info against a
 * fixed text leads to the same finish call on both branches.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

class RemindMessageBackListener implements View.OnClickListener {

    final RemindMessageActivity activity;

    RemindMessageBackListener(RemindMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.info.contains("在线咨询问题医生已经结束")) {
            activity.finish();
        } else {
            activity.finish();
        }
    }
}
