/*
 * Receives a finished recording, stores its path and duration on the activity, and swaps the
 * record button for the recording layout. An empty or null path leaves everything unchanged.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

import com.jalrovex.ecm.view.recordview.RecordButton.RecordListener;

import java.math.BigDecimal;

class IllnessRecordListener implements RecordListener {
    final IllnessInfoActivity activity;

    IllnessRecordListener(IllnessInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void recordEnd(String path, String mstime) {
        if (path == null || path.equals("")) {
            return;
        }
        activity.audioPath = path;
        activity.recordLayout.setVisibility(View.VISIBLE);
        activity.recordButton.setVisibility(View.GONE);
        activity.recordFilePath = mstime;
        // mstime must be a decimal string; it is rounded half up, so "12.5" shows as "13S".
        activity.recordHint.setText(new BigDecimal(mstime).setScale(0, BigDecimal.ROUND_HALF_UP) + "S");
    }
}
