/*
 * Holds an icon image and a label text for one row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ImageLabelViewHolder {
	ImageView iconImage;
	TextView labelText;
}
