/*
 * Holds a row's layout and text view so an adapter can reuse them.
 */
package com.jalrovex.ecm.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 一行文字
 */
class RowViewHolder {
	RelativeLayout layout;
	TextView textView;
}
