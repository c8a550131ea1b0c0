/*
 * Opens a doctor's home page when an avatar is tapped. It picks one of two activities from the
 * adapter's footerText, and reads rightName, headerText and context from the shared MessageAdapter
 * at click time, not when the listener is built.
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.DoctorHomeActivity;
import com.jalrovex.ecm.activity.DoctorHomeNonSignActivity;

class DoctorClickListener implements View.OnClickListener //点击头像事件监听器
{

	final MessageAdapter messageAdapter;

	DoctorClickListener(MessageAdapter messageAdapter)
	{
		this.messageAdapter = messageAdapter;
	}

	@Override
	public void onClick(View v)
	{
		// Only the exact string "0" opens the non-signed page; any other value opens
		// DoctorHomeActivity.
		if(messageAdapter.footerText.equals("0"))
		{
			Intent intent = new Intent();
			intent.setClass(messageAdapter.context, DoctorHomeNonSignActivity.class);
			// Both branches send the same two extras: rightName as doctorId and headerText as
			// doctorSid.
			intent.putExtra("doctorId", messageAdapter.rightName);
			intent.putExtra("doctorSid", messageAdapter.headerText);//医生主页ID
			messageAdapter.context.startActivity(intent);
		}
		else
		{
			Intent intent = new Intent();
			intent.setClass(messageAdapter.context, DoctorHomeActivity.class);
			intent.putExtra("doctorId", messageAdapter.rightName);
			intent.putExtra("doctorSid", messageAdapter.headerText);//医生主页ID
			messageAdapter.context.startActivity(intent);
		}
	}
}
