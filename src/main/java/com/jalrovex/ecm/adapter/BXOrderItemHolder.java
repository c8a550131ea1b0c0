/*
 * Caches the title, status and price views of one MyBXOrderItemAdapter row, together with that
 * adapter.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

class BXOrderItemHolder{
	
	final MyBXOrderItemAdapter adapter;
	
	BXOrderItemHolder(MyBXOrderItemAdapter adapter){
		this.adapter=adapter;
	}
	
	TextView title;
	TextView status;
	TextView price;

}
