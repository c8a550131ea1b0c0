/*
 * Opens the detail screen for a tapped search result and chooses both the target and the source
 * list from activity.type: "1" reads illnesses, "2" reads doctors and "3" reads noSignDoctors. A
 * tap with any other type value is ignored.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.bean.IllnessBean;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener{
	final MoreSearchResultActivity activity;

	SearchResultItemClickListener(MoreSearchResultActivity activity){
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// In each branch, position 1 reads element 0 of the chosen list, and sids are sent as
		// string extras.
		if (activity.type.equals("1")) {
			Intent intent = new Intent(activity,IllNessDoctorActivity.class);
			intent.putExtra("id",""+ activity.illnesses.get(position -1).getSid());
			intent.putExtra("illnessname", activity.illnesses.get(position -1).getIllnessName());
			activity.startActivity(intent);
		} else if (activity.type.equals("2")) {
			Intent intent = new Intent();
			intent.setClass(activity,DoctorHomeActivity.class);
			intent.putExtra("doctorId", activity.doctors.get(position -1)
					.getDoctorInfoId());
			intent.putExtra("doctorSid", ""
					+ activity.doctors.get(position -1).getSid());
			activity.startActivity(intent);

		} else if (activity.type.equals("3")) {
			Intent intent = new Intent();
			intent.setClass(activity,DoctorHomeNonSignActivity.class);
			intent.putExtra("doctorId", activity.noSignDoctors.get(position -1)
					.getDoctorInfoId());
			intent.putExtra("doctorSid", ""
					+ activity.noSignDoctors.get(position -1).getSid());
			activity.startActivity(intent);
		}
		
	}

}
