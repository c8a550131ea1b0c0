/*
 * Opens HosptialDetaileActivity for the shops entry at the position captured when the listener was
 * built.
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.HosptialDetaileActivity;

class HospitalDetailClickListener implements View.OnClickListener {
	final YesCooperationAdapter adapter;
	private final int position;

	HospitalDetailClickListener(YesCooperationAdapter YesCooperationAdapter, int position) {
		adapter = YesCooperationAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, HosptialDetaileActivity.class);
		// The sid is sent as a String through concatenation with "", under the key hospitalSid.
		intent.putExtra("hospitalSid", adapter.shops.get(position).getSid()+"");
		adapter.context.startActivity(intent);
	}
}
