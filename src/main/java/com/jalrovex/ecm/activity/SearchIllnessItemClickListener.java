/*
 * Opens IllNessDoctorActivity for the tapped row of SearchActivity's illnessList, with the illness
 * sid as "id" and its name as "illnessname"; the click position must match illnessList's row
 * order.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchIllnessItemClickListener implements
        AdapterView.OnItemClickListener {

    final SearchActivity activity;

    SearchIllnessItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(activity, IllNessDoctorActivity.class);
        intent.putExtra("id", "" + activity.illnessList.get(position).getSid());
        intent.putExtra("illnessname", activity.illnessList.get(position).getIllnessName());
        activity.startActivity(intent);
    }
}
