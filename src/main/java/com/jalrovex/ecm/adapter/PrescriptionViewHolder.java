/*
 * Holds a prescription row's head view and its name, department and time text views, plus the
 * PrescriptionAdapter given at construction.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;

class PrescriptionViewHolder {
	final PrescriptionAdapter adapter;
	MyHeadView headView;
	TextView nameText;
	TextView deptText;
	TextView timeText;

	PrescriptionViewHolder(final PrescriptionAdapter adapter) {
		this.adapter = adapter;
	}
}
