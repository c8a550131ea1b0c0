package com.jalrovex.ecm.adapter;

import android.widget.TextView;

/**
 * Holds one label row's text view and its owning adapter.
 */
class LabelHolder2 {
	final OutpatientLabelAdapter adapter;
	TextView labelText;

	LabelHolder2(OutpatientLabelAdapter adapter) {
		this.adapter = adapter;
	}
}
