/*
 * Finish-button handler for RemindMessageActivity. It tests info against three fixed texts in
 * order, yet every branch and the fallback call finish. The outcome is therefore the same
 * whichever text matches.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

class RemindMessageFinishListener implements View.OnClickListener {

    final RemindMessageActivity activity;

    RemindMessageFinishListener(RemindMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.info.contains("推荐治疗方案")) {
            activity.finish();
        } else if (activity.info.contains("在线咨询问题医生已经结束")) {
            activity.finish();
        } else if (activity.info.contains("您的问题有医生进行答复")) {
            activity.finish();
        } else {
            activity.finish();
        }
    }
}
