/*
 * Holds one image view and one text view for a list row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ImageTextViewHolder {

	ImageView image;
	TextView text;
}
