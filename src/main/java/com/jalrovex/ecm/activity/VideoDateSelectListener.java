/*
 * Applies the picked video slot: it closes the picker, shows the slot's formatted date and time,
 * and saves its sid as videoSid for the order. The position indexes doctorVideos directly.
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;

import com.jalrovex.ecm.view.DateSelectListener;

class VideoDateSelectListener implements DateSelectListener {

	final SendVideoOrderActivity activity;

	VideoDateSelectListener(SendVideoOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(Dialog dialog, int position) {
		dialog.dismiss();
		activity.dateText.setText(activity.dateFormat.format(activity.doctorVideos.get(position).getVideoDate()));
		activity.timeText.setText(activity.doctorVideos.get(position).getTimeInfo());
		
		activity.videoSid = activity.doctorVideos.get(position).getSid()+"";
	}

}
