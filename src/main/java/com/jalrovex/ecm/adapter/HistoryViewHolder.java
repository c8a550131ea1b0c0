package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one review row of DoctorCommentListAdapter.
 */
class HistoryViewHolder {
	TextView nameView;
	TextView ageView;
	TextView statusView;
	TextView genderView;
	TextView dateView;
	ImageView photoView;
	TextView remarkView;
}
