/*
 * Holds an icon plus the title, subtitle, time, count and status text views of one row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ItemWithIconHolder {

	ImageView icon;
	TextView title;
	TextView subtitle;
	TextView time;
	TextView count;
	TextView status;
}
