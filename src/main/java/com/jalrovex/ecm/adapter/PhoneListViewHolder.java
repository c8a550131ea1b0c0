/*
 * Holds an image and five text views for a phone list row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PhoneListViewHolder {
	ImageView imageView;
	TextView tagText;
	TextView nameText;
	TextView timeText;
	TextView stateText;
	TextView contentText;
}
