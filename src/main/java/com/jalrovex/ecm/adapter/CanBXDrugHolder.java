/*
 * Caches the name view of one CanBXDrugAdapter row alongside its adapter.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

class CanBXDrugHolder{
	
	final CanBXDrugAdapter adapter;
	
	CanBXDrugHolder(CanBXDrugAdapter adapter){
		this.adapter=adapter;
	}
	
	TextView name;
}
