/*
 * Opens HospitalLocationActivity for the hospitals entry at the captured position.
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.HospitalLocationActivity;

class HospitalLocationClickListener implements View.OnClickListener {
	final SelectHospitalBaoXiaoAdapter adapter;
	private final int position;

	HospitalLocationClickListener(SelectHospitalBaoXiaoAdapter SelectHospitalAdapter, int position) {
		adapter = SelectHospitalAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, HospitalLocationActivity.class);
		// flag goes out as an int extra, while drugshop carries the hospital's sid as a String.
		// Each extra must be read with the getter of matching type.
		intent.putExtra("flag", 2);
		intent.putExtra("drugshop", adapter.hospitals.get(position).getSid()+"");
		adapter.context.startActivity(intent);
	}
}
