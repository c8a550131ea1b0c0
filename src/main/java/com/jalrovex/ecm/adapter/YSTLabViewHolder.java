/*
 * Holds a cover image and a name text for a YSTLabAdapter row, plus the adapter.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class YSTLabViewHolder {
	final YSTLabAdapter adapter;
	ImageView coverImage;
	TextView nameText;

	YSTLabViewHolder(YSTLabAdapter YSTLabAdapter) {
		adapter = YSTLabAdapter;
	}

}
