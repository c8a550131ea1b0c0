/*
 * Opens DoctorHomeActivity for the tapped doctor. It passes doctorId, the doctor and video sids as
 * strings, and the videoDate chosen on the date tabs.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class VideoDoctorItemClickListener implements AdapterView.OnItemClickListener
{
    private final VideoDoctorListActivity activity;


    VideoDoctorItemClickListener(VideoDoctorListActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent();
        intent.setClass(activity, DoctorHomeActivity.class);
        // The tapped position is one ahead of the list index, so row 1 reads doctorList element 0.
        intent.putExtra("doctorId", activity.doctorList.get(position - 1).getDoctorInfoId());
        intent.putExtra("doctorSid", activity.doctorList.get(position - 1).getSid() + "");
        intent.putExtra("videoSid", activity.doctorList.get(position - 1).getVideoSid() + "");
        intent.putExtra("videoDate", activity.videoDate);
        activity.startActivity(intent);
    }
}
