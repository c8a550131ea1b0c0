/*
 * Holds an image, a title, a subtitle and a price text for a HomeYangSTAdapter row, with a
 * reference back to that adapter.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HomeYangSTViewHolder {
	final HomeYangSTAdapter adapter;
	ImageView imageView;
	TextView titleText;
	TextView subText;
	TextView priceText;

	HomeYangSTViewHolder(HomeYangSTAdapter HomeYangSTAdapter) {
		adapter = HomeYangSTAdapter;
	}

}
