/*
 * Holds a notification row's title, time, icon and body views, plus the expand control's layout,
 * label and icon.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class NotificationViewHolder {
	TextView titleText;
	TextView timeText;
	ImageView iconImage;
	TextView bodyText;

	LinearLayout contentLayout;
	LinearLayout expandLayout;
	TextView expandText;
	ImageView expandIcon;
}
