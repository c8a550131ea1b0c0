/*
 * Opens DoctorHomeActivity for the entry at a fixed position in MyDoctorInteractAdapter's
 * interacts list. It passes that entry's doctor id and sid as extras. The position is captured
 * when the listener is built, so the list must still hold that entry when the click arrives.
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.DoctorHomeActivity;

//点击
class InteractDoctorClickListener implements View.OnClickListener{
	
	final MyDoctorInteractAdapter adapter;
	
	private final int position;
	
	InteractDoctorClickListener(MyDoctorInteractAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent(adapter.context,DoctorHomeActivity.class);
		intent.putExtra("doctorId", adapter.interacts.get(position).getDoctorId());
		// Concatenating with an empty string makes this extra a String, whatever type getDoctorSid
		// returns.
		intent.putExtra("doctorSid", adapter.interacts.get(position).getDoctorSid()+"");
		adapter.context.startActivity(intent);
	}
	
}
