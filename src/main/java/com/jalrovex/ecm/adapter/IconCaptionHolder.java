/*
 * Holds an icon and its caption text view for one row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class IconCaptionHolder {
	
	ImageView icon;
	TextView caption;

}
