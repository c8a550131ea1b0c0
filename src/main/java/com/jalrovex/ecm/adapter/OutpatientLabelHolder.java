/*
 * Holds the single label text view of a row, plus its label adapter.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

class OutpatientLabelHolder {
	final OutpatientLabelAdapter adapter;
	TextView labelText;

	OutpatientLabelHolder(OutpatientLabelAdapter adapter) {
		this.adapter = adapter;
	}
}
