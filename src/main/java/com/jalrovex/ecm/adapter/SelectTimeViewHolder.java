package com.jalrovex.ecm.adapter;

/**
 * Holds only a reference to its HomeSelectTimeAdapter and no views.
 */
class SelectTimeViewHolder {
	final HomeSelectTimeAdapter adapter;

	SelectTimeViewHolder(HomeSelectTimeAdapter HomeSelectTimeAdapter) {
		adapter = HomeSelectTimeAdapter;
	}

}
