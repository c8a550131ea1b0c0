/*
 * Stores a finished recording's path and duration on OnLineRefer2Activity, and replaces the record
 * button with the play layout.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

import com.jalrovex.ecm.view.recordview.RecordButton;

import java.math.BigDecimal;

//录音结束监听类
class OnLineRefer2RecordListener implements RecordButton.RecordListener{
	final OnLineRefer2Activity activity;
	
	OnLineRefer2RecordListener(OnLineRefer2Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void recordEnd(String voicePath, String voiceDuration) {
		// A null or empty path is ignored and nothing changes.
		if(voicePath!=null&&!voicePath.equals("")){
			activity.voicePath = voicePath;
			activity.voiceDuration = voiceDuration;
			activity.playLayout.setVisibility(View.VISIBLE);
			activity.recordButton.setVisibility(View.GONE);
			// The duration text must be a decimal number, or BigDecimal throws
			// NumberFormatException. It is rounded half up to whole seconds, so "3.5" shows as 4S.
			BigDecimal bigDecimal = new BigDecimal(voiceDuration);
			activity.playTimeText.setText(bigDecimal.setScale(0,BigDecimal.ROUND_HALF_UP)+"S");
		}
	}
}
