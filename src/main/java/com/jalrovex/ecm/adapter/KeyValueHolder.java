/*
 * Holds a title text view and its value text view for one row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

public class KeyValueHolder {
	TextView titleText;
	TextView valueText;

	public KeyValueHolder() {
	}
}
