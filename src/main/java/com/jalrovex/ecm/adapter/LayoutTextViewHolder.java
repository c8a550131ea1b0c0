/*
 * Holds a root layout and one text view for a row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class LayoutTextViewHolder {
	RelativeLayout rootLayout;
	TextView textView;
}
