/*
 * Holds one title text view and the OutpatientLabelAdapter given at construction.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

class LabelViewHolder {
	final OutpatientLabelAdapter ada;
	TextView titleText;

	LabelViewHolder(final OutpatientLabelAdapter adapter) {
		this.ada = adapter;
	}
}
