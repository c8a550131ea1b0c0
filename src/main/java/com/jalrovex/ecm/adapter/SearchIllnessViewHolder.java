/*
 * Holds one text view for a SearchIllnessAdapter row, plus the owning adapter.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

class SearchIllnessViewHolder {
	final SearchIllnessAdapter adapter;
	TextView textView;

	SearchIllnessViewHolder(SearchIllnessAdapter SearchIllnessAdapter) {
		adapter = SearchIllnessAdapter;
	}
}
