/*
 * Holds the single name text view of a row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

class NameViewHolder {
	TextView nameText;
}
