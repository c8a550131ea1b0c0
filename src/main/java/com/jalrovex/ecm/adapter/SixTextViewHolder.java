package com.jalrovex.ecm.adapter;

import android.widget.TextView;

/**
 * Holds six text views for a row, covering title, price, remark, state, time and content.
 */
public class SixTextViewHolder {
	TextView titleText;
	TextView priceText;
	TextView remarkText;
	TextView stateText;
	TextView timeText;
	TextView contentText;
}
