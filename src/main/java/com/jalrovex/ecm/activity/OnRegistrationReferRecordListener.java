/*
 * Takes a finished recording for OnRegistrationReferActivity. It stores the file path and duration
 * text, shows the player in place of the record button, and displays the duration in durationText
 * rounded to whole seconds.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

import com.jalrovex.ecm.view.recordview.RecordButton.RecordListener;

import java.math.BigDecimal;

/**
 * 录音监听
 */
class OnRegistrationReferRecordListener implements RecordListener {

    final OnRegistrationReferActivity activity;

    OnRegistrationReferRecordListener(OnRegistrationReferActivity onRegistrationReferActivity) {
        activity = onRegistrationReferActivity;
    }

    @Override
    public void recordEnd(String fileLocalPath, String duration) {
        if (fileLocalPath != null && !fileLocalPath.equals("")) {
            activity.voicePath = fileLocalPath;
            activity.playerLayout.setVisibility(View.VISIBLE);
            activity.recordButton.setVisibility(View.GONE);
            activity.voiceDuration = duration;
            // The duration must be a decimal string for BigDecimal. Rounding is half-up, so "6.5"
            // shows as "7S" and "6.49" as "6S". A null or empty path leaves the views and fields
            // unchanged.
            BigDecimal time = new BigDecimal(duration);
            activity.durationText.setText(time.setScale(0, BigDecimal.ROUND_HALF_UP) + "S");
        }
    }
}
