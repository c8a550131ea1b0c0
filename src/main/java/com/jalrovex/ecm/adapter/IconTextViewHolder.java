/*
 * Holds an icon image and a label text for one row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class IconTextViewHolder {
	ImageView iconImage;
	TextView label;
}
