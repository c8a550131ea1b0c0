/*
 * Holds a YSTVideoListAdapter row: title, time and look-count texts, a cover image, a progress bar
 * and a reference back to the adapter.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class YSTVideoViewHolder {
	final YSTVideoListAdapter adapter;
	TextView titleText;
	TextView timeText;
	TextView lookText;
	ImageView coverImage;
	ProgressBar progressBar;

	YSTVideoViewHolder(YSTVideoListAdapter YSTVideoListAdapter) {
		adapter = YSTVideoListAdapter;
	}

}
