/*
 * Opens DoctorHomeActivity with the doctorId and doctorSid strings captured when the listener was
 * built. The click therefore does not read the adapter's list.
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.DoctorHomeActivity;

class OutpatientDoctorClickListener implements View.OnClickListener{
	
	final OutpatientAdapter adapter;
	
	private final String doctorId;
	private final String doctorSid;
	
	OutpatientDoctorClickListener(OutpatientAdapter adapter,String doctorId,String doctorSid){
		this.adapter=adapter;
		this.doctorId=doctorId;
		this.doctorSid=doctorSid;
	}

	@Override
	public void onClick(View v) {
		//跳转到医生详情
		Intent intent=new Intent();
		intent.setClass(adapter.context, DoctorHomeActivity.class);
		intent.putExtra("doctorId", doctorId);
		intent.putExtra("doctorSid", doctorSid);
		adapter.context.startActivity(intent);
	}
}
