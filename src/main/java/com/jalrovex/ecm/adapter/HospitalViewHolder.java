/*
 * Holds an image and five text views for a hospital row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class HospitalViewHolder {
	ImageView imageView;
	TextView nameText;
	TextView addressText;
	TextView distanceText;
	TextView tagText;
	TextView priceText;

}
