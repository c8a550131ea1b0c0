/*
 * Opens HospitalDrugDetaileActivity for the tapped drug, passing its sid as a string extra.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MoreDrugItemClickListener implements AdapterView.OnItemClickListener{
	final MoreDrug4_0Activity activity;
	MoreDrugItemClickListener(MoreDrug4_0Activity activity) {
		this.activity = activity;
	}
	public void onItemClick(AdapterView<?> parent, View view, int position,
    		long id) {
    	Intent intent = new Intent();
    	intent.setClass(activity, HospitalDrugDetaileActivity.class);
    	// Rows are offset by one, so position 1 maps to drugs.get(0); the "" prefix turns the sid
    	// into text.
    	intent.putExtra("drugSid", "" + activity.drugs.get(position - 1).getSid());
    	activity.startActivity(intent);
	}
	
	
}
