/*
 * Opens DoctorHomeActivity for the tapped entry of SearchActivity's doctorList. It passes the
 * doctor info id as "doctorId" and the sid, turned into a string, as "doctorSid". The click
 * position indexes doctorList directly, so the list view must be backed by doctorList in the same
 * order.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchDoctorItemClickListener implements
        AdapterView.OnItemClickListener {

    final SearchActivity activity;

    SearchDoctorItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent();
        intent.setClass(activity, DoctorHomeActivity.class);
        intent.putExtra("doctorId",
                activity.doctorList.get(position).getDoctorInfoId());
        intent.putExtra("doctorSid",
                "" + activity.doctorList.get(position).getSid());
        activity.startActivity(intent);
    }
}
