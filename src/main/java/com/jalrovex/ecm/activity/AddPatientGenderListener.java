/*
 * Stores the fixed gender string in the activity's sex field when the button becomes checked; an
 * unchecked event leaves the stored value as it was.
 */
package com.jalrovex.ecm.activity;

import android.widget.CompoundButton;

class AddPatientGenderListener implements CompoundButton.OnCheckedChangeListener {
    final AddPatientActivity activity;

    AddPatientGenderListener(AddPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.sex = "男";
        }
    }
}
