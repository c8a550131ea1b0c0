package com.jalrovex.ecm.adapter;

import android.widget.TextView;

/** The two text views of a drug row: its name and the line under it. */
class TitleSubtitleViewHolder {
	TextView titleView;
	TextView subtitleView;
}
