/*
 * Holds one image view for a HomeDoctor4_0Adapter row, plus a reference to that adapter.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;

class DoctorHomeViewHolder {
	final HomeDoctor4_0Adapter adapter;
	ImageView imageView;

	DoctorHomeViewHolder(HomeDoctor4_0Adapter HomeDoctor4_0Adapter) {
		adapter = HomeDoctor4_0Adapter;
	}

}
