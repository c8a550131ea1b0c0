/*
 * Holds the name and content text views of a row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

public class TwoTextViewHolder {
	TextView nameText;
	TextView contentText;
}
