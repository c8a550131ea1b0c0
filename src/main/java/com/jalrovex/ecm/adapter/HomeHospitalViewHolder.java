/*
 * Holds one image view for a HomeHospitalAdapter row, plus a reference to that adapter.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;

class HomeHospitalViewHolder {
	final HomeHospitalAdapter adapter;
	ImageView imageView;

	HomeHospitalViewHolder(HomeHospitalAdapter hospitalAdapter) {
		adapter = hospitalAdapter;
	}

}
