/*
 * Opens IllNessDoctorActivity for the tapped row of SearchByIllNessActivity's illnessList. It
 * passes the illness sid as the string extra "id" and its name as "illnessname". The click
 * position is used directly as the list index, so the adapter must show illnessList in the same
 * order.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchByIllnessItemClickListener implements
        AdapterView.OnItemClickListener {

    final SearchByIllNessActivity activity;

    SearchByIllnessItemClickListener(SearchByIllNessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(activity, IllNessDoctorActivity.class);
        intent.putExtra("id", "" + activity.illnessList.get(position).getSid());
        intent.putExtra("illnessname", activity.illnessList.get(position)
                .getIllnessName());
        activity.startActivity(intent);
    }
}
