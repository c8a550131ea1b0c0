/*
 * Opens DoctorHomeActivity for a tapped outpatient doctor and sends the doctor id, the sid, the
 * video sid and an empty video date.
 */
package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.activity.DoctorHomeActivity;

class HospitalServerDoctorClickListener implements AdapterView.OnItemClickListener {
    final HospitalServerFragment hospitalServerFragment;

    HospitalServerDoctorClickListener(HospitalServerFragment fragment) {
        hospitalServerFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent();
        intent.setClass(hospitalServerFragment.getActivity(), DoctorHomeActivity.class);
        // Row positions are offset by one: row 1 opens outDoctors[0] and row 3 opens
        // outDoctors[2].
        intent.putExtra("doctorId", hospitalServerFragment.outDoctors.get(position-1).getDoctorInfoId());
        intent.putExtra("doctorSid", hospitalServerFragment.outDoctors.get(position-1).getSid()+"");
        intent.putExtra("videoSid", hospitalServerFragment.outDoctors.get(position-1).getVideoSid()+"");
        // This screen always sends videoDate as an empty string.
        intent.putExtra("videoDate", "");
        hospitalServerFragment.startActivity(intent);
    }
}
