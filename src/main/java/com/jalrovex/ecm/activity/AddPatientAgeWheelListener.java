/*
 * Wheel-picker listener for the add-patient screen that stores the selected age item on the
 * activity with every 岁 character removed, then passes the selection on to the base listener.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.wheelageview.WheelSelectListener;

class AddPatientAgeWheelListener extends WheelSelectListener{
	final AddPatientActivity activity;

	AddPatientAgeWheelListener(AddPatientActivity activity){
		this.activity=activity;
	}

	@Override
	public void onSelected(int position, String item) {
		activity.age = item.replaceAll("岁", "");
		super.onSelected(position, item);
	}

}
