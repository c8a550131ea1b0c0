/*
 * Filters the drug list of CanBXDrugActivity as the user types in its search box. After each edit
 * it builds a new CanBXDrugAdapter and sets it on the list view. The adapter holds the names that
 * contain the typed text or, when the box is empty, the full drugNames list.
 */
package com.jalrovex.ecm.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalrovex.ecm.adapter.CanBXDrugAdapter;

import java.util.ArrayList;
import java.util.List;

class CanBXDrugSearchWatcher implements TextWatcher {

    final CanBXDrugActivity canBXDrugActivity;

    CanBXDrugSearchWatcher(CanBXDrugActivity canBXDrugActivity) {
        this.canBXDrugActivity = canBXDrugActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!canBXDrugActivity.searchEdit.getText().toString().equals("")) {
            List<String> clone = new ArrayList<String>();
            for (int i = 0; i < canBXDrugActivity.drugNames.size(); i++) {
                // Matching is a case-sensitive substring test that keeps the original order, so
                // typing "ab" keeps both "abc" and "cab".
                if (canBXDrugActivity.drugNames.get(i).
                        contains(editable.toString())) {
                    clone.add(canBXDrugActivity.drugNames.get(i));
                }
            }
            canBXDrugActivity.adapter =
                    new CanBXDrugAdapter(canBXDrugActivity, clone);
            canBXDrugActivity.listView.setAdapter(canBXDrugActivity.adapter);
        } else {
            canBXDrugActivity.adapter =
                    new CanBXDrugAdapter(canBXDrugActivity, canBXDrugActivity.drugNames);
            canBXDrugActivity.listView.setAdapter(canBXDrugActivity.adapter);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }
}
