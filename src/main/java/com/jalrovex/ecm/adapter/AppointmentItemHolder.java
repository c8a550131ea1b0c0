/*
 * Holds references to one appointment row's icon and five text views, which an adapter fills when
 * binding.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class AppointmentItemHolder {
	ImageView iconImage;
	TextView nameText;
	TextView deptText;
	TextView timeText;
	TextView statusText;
	TextView priceText;

	public AppointmentItemHolder() {
	}
}
