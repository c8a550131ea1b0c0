/*
 * Opens DoctorDetailActivity for a tapped row of SearchDoctorActivity's results, sending the
 * doctor's id as "doctor_info_id" and the name as "doctor_name".
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchDoctorListItemClickListener implements
        AdapterView.OnItemClickListener {

    final SearchDoctorActivity activity;

    SearchDoctorListItemClickListener(SearchDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Clicks are ignored while the list is null or empty.
        if (activity.doctorList != null && activity.doctorList.size() > 0) {
            Intent intent = new Intent();
            // Rows are offset by one, so position 1 opens doctorList.get(0).
            intent.putExtra(
                    "doctor_info_id",
                    activity.doctorList.get(position - 1)
                            .getDoctor_info_id());
            // Reads the same doctorList entry as the id, so the id and name always belong to one
            // doctor.
            intent.putExtra("doctor_name",
                    activity.doctorList.get(position - 1).getName());
            intent.setClass(activity, DoctorDetailActivity.class);
            // SearchDoctorActivity is not finished, so Back returns to the results.
            activity.startActivity(intent);
        }
    }
}
