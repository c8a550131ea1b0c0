/*
 * Holds one image view for a HomeServerAdapter row, plus the owning adapter.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;

class HomeServerViewHolder {
	final HomeServerAdapter adapter;
	ImageView imageView;

	HomeServerViewHolder(HomeServerAdapter HomeServerAdapter) {
		adapter = HomeServerAdapter;
	}

}
