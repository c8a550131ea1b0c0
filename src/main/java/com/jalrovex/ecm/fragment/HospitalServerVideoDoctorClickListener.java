/*
 * Opens DoctorHomeActivity for a tapped video doctor and sends the doctor id, the sid, the video
 * sid and an empty video date.
 */
package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.activity.DoctorHomeActivity;

class HospitalServerVideoDoctorClickListener implements AdapterView.OnItemClickListener {
    final HospitalServerFragment hospitalServerFragment;

    HospitalServerVideoDoctorClickListener(HospitalServerFragment fragment) {
        hospitalServerFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent videoIntent = new Intent();
        videoIntent.setClass(hospitalServerFragment.getActivity(), DoctorHomeActivity.class);
        // Row n opens allVideoDoctors[n - 1]. The response callback places this hospital's own
        // doctors first, so they fill the lowest rows.
        videoIntent.putExtra("doctorId", hospitalServerFragment.allVideoDoctors.get(position-1).getDoctorInfoId());
        videoIntent.putExtra("doctorSid",hospitalServerFragment.allVideoDoctors.get(position-1).getSid()+"");
        videoIntent.putExtra("videoSid",hospitalServerFragment.allVideoDoctors.get(position-1).getVideoSid()+"");
        videoIntent.putExtra("videoDate","");
        hospitalServerFragment.startActivity(videoIntent);
    }
}
