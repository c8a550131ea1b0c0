package com.jalrovex.ecm.adapter;

import android.widget.TextView;

/**
 * Caches the text view of one visit-time cell of DoctorVisitsTimeAdapter.
 */
class TagViewHolder {
	TextView textView;
}
