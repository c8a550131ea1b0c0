/*
 * When recording ends with a non-empty result, the result is stored as voicePath together with its
 * duration, and the record button is swapped for the player layout. An empty or null result
 * changes nothing.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

import com.jalrovex.ecm.view.recordview.RecordButton;

import java.math.BigDecimal;

class UploadCaseRecordListener implements
		RecordButton.RecordListener {
	final UploadCaseForOutActivity activity;
	
	UploadCaseRecordListener(UploadCaseForOutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void recordEnd(String result, String seconds) {
		if (result != null && !result.equals("")) {
			activity.voicePath = result;
			activity.voiceSeconds = seconds;
			activity.playerLayout.setVisibility(View.VISIBLE);
			activity.recordButton.setVisibility(View.GONE);
			// seconds must be a decimal string. It is rounded half up to whole seconds, so "3.5"
			// shows "4S" and "12.4" shows "12S".
			activity.recordTimeText.setText(new BigDecimal(seconds).setScale(0,BigDecimal.ROUND_HALF_UP)+ "S");
		}
	}
}
