/*
 * Holds four text views for a drug info row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

public class DrugInfoViewHolder {
	TextView nameText;
	TextView timeText;
	TextView contentText;
	TextView statusText;
}
