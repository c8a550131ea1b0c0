/*
 * Holds the title, count, subtitle and price text views of a row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

public class PriceInfoViewHolder {
	TextView titleText;
	TextView countText;
	TextView subtitleText;
	TextView priceText;
}
