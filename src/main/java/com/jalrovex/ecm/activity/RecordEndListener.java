/*
 * Takes a finished recording into the edit screen. A non-empty path is stored with its duration,
 * the player replaces the record button, and the rounded length is shown. A null or empty path
 * changes nothing.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

import com.jalrovex.ecm.view.recordview.RecordButton;

import java.math.BigDecimal;

class RecordEndListener implements RecordButton.RecordListener {
    final PrescriptionUpdateActivity activity;

    RecordEndListener(PrescriptionUpdateActivity context) {
        this.activity = context;
    }

    @Override
    public void recordEnd(String voicePath, String duration) {
        if (voicePath != null && !voicePath.equals("")) {
            activity.voicePath = voicePath;
            activity.voiceDuration = duration;
            activity.playerLayout.setVisibility(View.VISIBLE);
            activity.recordButton.setVisibility(View.GONE);
            // The duration is a decimal string rounded half up to whole seconds, so "12.5" shows
            // "13S" and "3.4" shows "3S". Text that BigDecimal cannot parse throws
            // NumberFormatException.
            activity.voiceTimeText.setText(new BigDecimal(duration)
                    .setScale(0, BigDecimal.ROUND_HALF_UP) + "S");
        }
    }
}
