/*
 * Opens DoctorHomeActivity for a tapped doctor in OnPhoneDoctorListActivity. It passes the
 * doctor's info id as "doctorId" and the sid as "doctorSid".
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 列表点击
 */
class OnPhoneDoctorItemClickListener implements AdapterView.OnItemClickListener {

    final OnPhoneDoctorListActivity activity;

    OnPhoneDoctorItemClickListener(OnPhoneDoctorListActivity onPhoneDoctorListActivity) {
        activity = onPhoneDoctorListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Nothing happens while the list is null or empty, or when the doctor's info id is null or
        // empty. Position i reads doctorInfos.get(i - 1), so position 1 is the first doctor.
        if (activity.doctorInfos != null && activity.doctorInfos.size() > 0) {
            if (activity.doctorInfos.get(i - 1).getDoctorInfoId() != null
                    && !activity.doctorInfos.get(i - 1).getDoctorInfoId().equals("")) {
                Intent intent = new Intent();
                intent.setClass(activity, DoctorHomeActivity.class);
                intent.putExtra("doctorId", activity.doctorInfos.get(i - 1).getDoctorInfoId());
                // Concatenating an empty string turns the sid into a String extra.
                intent.putExtra("doctorSid", activity.doctorInfos.get(i - 1).getSid() + "");
                activity.startActivity(intent);
            }
        }
    }
}
