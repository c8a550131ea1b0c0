/*
 * Sets the owning activity's checkedValue to an empty string whenever the button becomes checked;
 * unchecking leaves it unchanged.
 */
package com.jalrovex.ecm.activity;

import android.widget.CompoundButton;

class AddPatientCheckListener implements CompoundButton.OnCheckedChangeListener{
	final AddPatientActivity activity;
	AddPatientCheckListener(AddPatientActivity activity) {
		this.activity = activity;
	}
public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		if(isChecked){
			activity.checkedValue="";
		}
	}
}
