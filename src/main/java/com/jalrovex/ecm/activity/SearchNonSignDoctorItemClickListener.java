/*
 * Opens DoctorHomeNonSignActivity for the tapped entry of SearchActivity's noSignDoctorList. It
 * passes the doctor info id as "doctorId" and the sid, as a string, as "doctorSid". It indexes
 * noSignDoctorList, not doctorList, so it must be attached to the list view that shows that list.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchNonSignDoctorItemClickListener implements
        AdapterView.OnItemClickListener {

    final SearchActivity activity;

    SearchNonSignDoctorItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent();
        intent.setClass(activity, DoctorHomeNonSignActivity.class);
        intent.putExtra("doctorId",
                activity.noSignDoctorList.get(position).getDoctorInfoId());
        intent.putExtra("doctorSid",
                "" + activity.noSignDoctorList.get(position).getSid());
        activity.startActivity(intent);
    }
}
