/*
 * Holds the content, name and time text views of a row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

public class ThreeTextViewHolder {
	TextView contentText;
	TextView nameText;
	TextView timeText;

}
