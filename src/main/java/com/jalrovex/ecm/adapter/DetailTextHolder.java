/*
 * Holds the title, value and extra text views for one row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

public class DetailTextHolder {

	TextView title;
	TextView value;
	TextView extra;
}
