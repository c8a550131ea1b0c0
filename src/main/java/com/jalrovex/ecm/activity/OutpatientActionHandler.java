/*
 * Reacts to taps on one outpatient slot row. Tapping the slot opens the outpatient payment screen
 * with the doctor details held by the owning activity plus the slot's own sid, time, place and
 * price. Tapping the drug shop opens its location screen.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;

import com.jalrovex.ecm.bean.OutPatientInfo2_0;
import com.jalrovex.ecm.view.OutpatientSelectListener;

import java.text.SimpleDateFormat;

class OutpatientActionHandler implements OutpatientSelectListener {

	final OutpatientListCallback owner;

	OutpatientActionHandler(OutpatientListCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onOutpatientClick(OutPatientInfo2_0 info) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Splitting a yyyy-MM-dd string on hyphens gives year, month and day at indexes 0, 1 and
		// 2, so only the month and day are kept.
		String outDate = sdf.format(info.getOutpatientDate()).split("-")[1] + ""
				+ sdf.format(info.getOutpatientDate()).split("-")[2] + "";
		Intent it = new Intent(owner.activity, OutpatientPayActivity.class);
		it.putExtra("sid", info.getSid() + "");
		it.putExtra("doctor_name", owner.activity.doctorName);
		it.putExtra("doctor_icon", owner.activity.doctorIcon);
		it.putExtra("doctor_position", owner.activity.doctorPosition);
		it.putExtra("out_time", outDate + "  " + info.getOutpatientTime());
		it.putExtra("out_address", info.getDrugshopName());
		it.putExtra("money", info.getPrice() + "");
		owner.activity.startActivity(it);
	}

	@Override
	public void onDrugshopClick(OutPatientInfo2_0 info) {
		Intent it = new Intent();
		it.setClass(owner.activity, HospitalLocationActivity.class);
		it.putExtra("drugshop", info.getDrugshopId() + "");
		it.putExtra("flag", 1);
		owner.activity.startActivity(it);
	}

}
