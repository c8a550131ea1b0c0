/*
 * Opens DoctorHomeActivity for the askList entry at a position that is fixed when the listener is
 * built.
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.DoctorHomeActivity;

class DoctorHomeClickListener implements View.OnClickListener {
	final FreeAskItemAdapter adapter;

	/**
	 * The position is captured once. If askList shrinks afterwards, get(position) throws
	 * IndexOutOfBoundsException.
	 */
	private final int position;

	DoctorHomeClickListener(FreeAskItemAdapter FreeAskItemAdapter, int position) {
		adapter = FreeAskItemAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, DoctorHomeActivity.class);
		intent.putExtra("doctorId", adapter.askList.get(position).getRcDoctorId());
		// Concatenating with "" sends the sid as a String, so the receiver must read doctorSid
		// with the string getter.
		intent.putExtra("doctorSid", adapter.askList.get(position).getRcDoctorSid()+"");
		adapter.context.startActivity(intent);
	}

}
