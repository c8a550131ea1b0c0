/*
 * Opens BXDetalieActivity for a tapped BX order row.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.bean.BXOrderBean;

class MyBXOrderItemClickListener implements AdapterView.OnItemClickListener{
	final MyBXOrderActivity activity;

	MyBXOrderItemClickListener(MyBXOrderActivity activity){
		this.activity=activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(activity, BXDetalieActivity.class);
		// Position 1 reads bxOrders.get(0); the order's sid is sent as a string extra named bxSid.
		intent.putExtra("bxSid", ""+activity.bxOrders.get(position - 1).getSid());
		activity.startActivity(intent);

	}

}
