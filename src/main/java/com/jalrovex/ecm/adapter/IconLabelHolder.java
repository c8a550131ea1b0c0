/*
 * Holds an icon and its label text view for one row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class IconLabelHolder {
	ImageView iconImage;
	TextView labelText;
}
