/*
 * Opens a doctor's home screen for a tapped row on the attention list and chooses the screen from
 * that doctor's membership value.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.bean.DoctorInfoBean;

class MyDoctorAttentionItemClickListener implements AdapterView.OnItemClickListener{
	final MyDoctorAttentionActivity activity;

	MyDoctorAttentionItemClickListener(MyDoctorAttentionActivity activity){
		this.activity=activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Position 0 is ignored. Any later position maps one back, so position 3 reads
		// doctors.get(2).
		if (position > 0) {
			// A membership of 1 or 2 opens DoctorHomeActivity, and any other value, such as 0,
			// opens DoctorHomeNonSignActivity. Both screens receive the same doctorId extra and
			// doctorSid as a string.
			if (activity.doctors.get(position - 1).getMembership() != 1
					&& activity.doctors.get(position - 1).getMembership() != 2) {
				Intent intent = new Intent(activity,DoctorHomeNonSignActivity.class);
				intent.putExtra("doctorId", activity.doctors.get(position - 1)
						.getDoctorInfoId());
				intent.putExtra("doctorSid", ""
						+ activity.doctors.get(position - 1).getSid());
				activity.startActivity(intent);
			} else {
				Intent intent = new Intent(activity,DoctorHomeActivity.class);
				intent.putExtra("doctorId", activity.doctors.get(position - 1)
						.getDoctorInfoId());
				intent.putExtra("doctorSid", ""
						+ activity.doctors.get(position - 1).getSid());
				activity.startActivity(intent);

			}
		}

		
	}

}
