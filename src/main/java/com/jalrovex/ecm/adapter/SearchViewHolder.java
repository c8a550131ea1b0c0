/*
 * Holds one name text view for a SearchAdapter row, plus the adapter.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

class SearchViewHolder {
	final SearchAdapter adapter;
	TextView nameText;

	SearchViewHolder(SearchAdapter SearchAdapter) {
		adapter = SearchAdapter;
	}
}
