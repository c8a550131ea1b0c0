/*
 * Holds an icon, a name text and an arrow image for a HomeServiceAdapter row, with a reference to
 * that adapter.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HomeServiceViewHolder {
	final HomeServiceAdapter adapter;
	ImageView imageView;
	TextView nameText;
	ImageView arrowImage;

	HomeServiceViewHolder(HomeServiceAdapter HomeServiceAdapter) {
		adapter = HomeServiceAdapter;
	}

}
