/*
 * Opens EvaluateForDoctorActivity for the order at the captured position in MyOrderListAdapter's
 * orders. It passes that order's doctor info id, ask info id and info type as the extras
 * doctor_info_id, ask_info_id and type.
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.EvaluateForDoctorActivity;

class OrderEvaluateClickListener implements View.OnClickListener{
	
	final MyOrderListAdapter adapter;
	
	private final int position;
	
	OrderEvaluateClickListener(MyOrderListAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		intent.setClass(adapter.context, EvaluateForDoctorActivity.class);
		intent.putExtra("doctor_info_id", adapter.orders.get(position).getDoctorInfoId());
		intent.putExtra("ask_info_id", adapter.orders.get(position).getAskInfoId());
		intent.putExtra("type", adapter.orders.get(position).getInfoType());
		adapter.context.startActivity(intent);
	}
}
