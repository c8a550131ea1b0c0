/*
 * Holds the single title text view of a row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

public class TitleViewHolder {
	TextView titleText;
}
