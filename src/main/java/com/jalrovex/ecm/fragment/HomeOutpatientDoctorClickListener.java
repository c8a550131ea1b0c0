/*
 * Opens DoctorHomeActivity for a tapped outpatient entry. The doctor id and doctor sid come from
 * outpatientBeans instead of a doctor bean list.
 */
package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.activity.DoctorHomeActivity;

class HomeOutpatientDoctorClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment homeFragment;

    HomeOutpatientDoctorClickListener(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent();
        intent.setClass(homeFragment.getActivity(), DoctorHomeActivity.class);
        intent.putExtra("doctorId", homeFragment.outpatientBeans.get(position).getDoctorId());
        // The extra keys match the other doctor clicks, so DoctorHomeActivity reads the same
        // "doctorId" and "doctorSid" whichever list the tap came from.
        intent.putExtra("doctorSid", ""+ homeFragment.outpatientBeans.get(position).getDoctorSid());
        homeFragment.startActivity(intent);
    }
}
