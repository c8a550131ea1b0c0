/*
 * Opens DoctorHomeActivity for a tapped row of the home doctor list and sends the same doctorId
 * and doctorSid extras as the doctor banner click.
 */
package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.activity.DoctorHomeActivity;

class HomeDoctorListClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment homeFragment;

    HomeDoctorListClickListener(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent();
        intent.setClass(homeFragment.getActivity(), DoctorHomeActivity.class);
        // Rows map one to one onto homeDoctors: row 0 is homeDoctors[0].
        intent.putExtra("doctorId", homeFragment.homeDoctors.get(position).getDoctorInfoId());
        intent.putExtra("doctorSid", ""+ homeFragment.homeDoctors.get(position).getSid());
        homeFragment.startActivity(intent);
    }
}
