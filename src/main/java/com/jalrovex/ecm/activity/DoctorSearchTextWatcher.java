package com.jalrovex.ecm.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches again with the typed keyword, under the screen's office or illness filter, after each
 * change of the search field.
 */
class DoctorSearchTextWatcher implements TextWatcher {
	final SearchDoctorActivity activity;

	DoctorSearchTextWatcher(SearchDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.loadDoctors(activity.searchType, activity.searchTypeId, s.toString());
	}
}
