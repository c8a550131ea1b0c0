/*
 * Holds the icon and text views of one cell so an adapter can reuse them.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 图标加文字的一格
 */
class ThumbTextViewHolder {
	ImageView thumbView;
	TextView textView;
}
