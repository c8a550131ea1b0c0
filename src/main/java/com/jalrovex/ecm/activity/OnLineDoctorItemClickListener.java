/*
 * Opens DoctorHomeActivity for a tapped row of the online doctor list, passing that doctor's id
 * and sid as string extras.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.bean.DoctorInfoBean;

class OnLineDoctorItemClickListener implements AdapterView.OnItemClickListener{
	final OnLineDoctorListActivity activity;
	
	OnLineDoctorItemClickListener(OnLineDoctorListActivity onLineDoctorListActivity) {
		this.activity = onLineDoctorListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Adapter positions run one ahead of doctorList indices, so position 1 selects
		// doctorList[0]. Rows whose doctor id is null or empty open nothing.
		if(activity.doctorList!=null&&activity.doctorList.size()>0){
			if(activity.doctorList.get(position-1).getDoctorInfoId()!=null&&
					!activity.doctorList.get(position-1).getDoctorInfoId().equals("")){
				Intent intent = new Intent();
				intent.setClass(activity, DoctorHomeActivity.class);
				intent.putExtra("doctorId", activity.doctorList.get(position-1).getDoctorInfoId());
				// Concatenating with an empty string makes the sid extra a String, whatever type
				// getSid returns.
				intent.putExtra("doctorSid", activity.doctorList.get(position-1).getSid()+"");
				activity.startActivity(intent);
			}
		}
	}
}
