package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one review row of DoctorHomeCommentAdapter.
 */
class ConsultViewHolder {
	TextView nameView;
	TextView dateView;
	TextView contentView;
	TextView statusView;
	ImageView iconView;
	TextView countView;
}
