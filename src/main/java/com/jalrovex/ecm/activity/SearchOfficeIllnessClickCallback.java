/*
 * Opens IllNessDoctorActivity for an illness picked inside an office group of
 * SearchByIllNessActivity. officeIndex selects the office in officeList, and illnessIndex selects
 * the illness in that office's list. The illness sid goes in as the string extra "id" and its name
 * as "illnessname".
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;

import com.jalrovex.ecm.view.ChildItemClickListener;

class SearchOfficeIllnessClickCallback implements ChildItemClickListener {

    final SearchByIllNessActivity activity;

    SearchOfficeIllnessClickCallback(SearchByIllNessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildItemClick(int officeIndex, int illnessIndex) {
        Intent intent = new Intent(activity, IllNessDoctorActivity.class);
        intent.putExtra("id", ""
                + activity.officeList.get(officeIndex).getIllnessList().get(illnessIndex).getSid());
        intent.putExtra("illnessname",
                activity.officeList.get(officeIndex).getIllnessList().get(illnessIndex).getIllnessName());
        activity.startActivity(intent);
    }
}
