/*
 * Holds one image view for a HomeDrugAdapter row, plus the owning adapter.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;

class DrugViewHolder {
	final HomeDrugAdapter adapter;
	ImageView imageView;

	DrugViewHolder(HomeDrugAdapter HomeDrugAdapter) {
		adapter = HomeDrugAdapter;
	}

}
