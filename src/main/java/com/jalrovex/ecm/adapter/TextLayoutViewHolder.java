package com.jalrovex.ecm.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds a root layout and a title text view for a row.
 */
class TextLayoutViewHolder {
	RelativeLayout rootLayout;
	TextView titleText;
}
