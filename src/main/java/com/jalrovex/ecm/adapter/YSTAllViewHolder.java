/*
 * Holds a YSTALLListAdapter row: title, time and look texts, a cover image, a
 * MyImageViewPageViewForVideo, a bottom layout and a reference to the adapter.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.ecm.view.MyImageViewPageViewForVideo;

class YSTAllViewHolder {
	final YSTALLListAdapter adapter;
	TextView titleText;
	TextView timeText;
	TextView lookText;
	ImageView coverImage;
	MyImageViewPageViewForVideo videoView;
	LinearLayout bottomLayout;

	YSTAllViewHolder(YSTALLListAdapter YSTALLListAdapter) {
		adapter = YSTALLListAdapter;
	}

}
