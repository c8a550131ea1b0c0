/*
 * Holds the single title text view of one simple list row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

public class TitleOnlyHolder {
	TextView titleText;

	public TitleOnlyHolder() {
	}
}
