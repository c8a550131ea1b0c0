/*
 * Keeps SearchActivity's layouts in step with the search box. On every change the history list is
 * filtered by the text. Non-empty text shows the clear control; empty text resets lastKeyword and
 * switches from results back to the history list, with the search button shown.
 */
package com.jalrovex.ecm.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.historyAdapter.filter(s);
        if (s.length() > 0) {
            activity.clearSearchLayout.setVisibility(View.VISIBLE);
        } else {
            activity.lastKeyword = "";
            activity.historyLayout.setVisibility(View.VISIBLE);
            activity.resultLayout.setVisibility(View.GONE);
            activity.historyAdapter.notifyDataSetChanged();
            activity.searchButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
