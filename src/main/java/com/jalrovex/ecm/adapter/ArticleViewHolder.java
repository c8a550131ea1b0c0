/*
 * Holds one article row's image view and six text views in package-private fields.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ArticleViewHolder {
	TextView titleText;
	ImageView imageView;
	TextView nameText;
	TextView timeText;
	TextView descText;
	TextView priceText;
	TextView countText;
}
