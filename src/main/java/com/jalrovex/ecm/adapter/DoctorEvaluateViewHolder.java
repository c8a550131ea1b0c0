package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one review row of DoctorCommentListAdapter2_0.
 */
class DoctorEvaluateViewHolder {
	TextView nameView;
	TextView levelView;
	TextView contentView;
	ImageView iconView;
	TextView typeView;
	TextView dateView;
}
