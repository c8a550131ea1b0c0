/*
 * Opens DoctorHomeActivity for the tapped home doctor and sends its info id plus its sid converted
 * to a string.
 */
package com.jalrovex.ecm.fragment;

import android.content.Intent;

import com.jalrovex.ecm.activity.DoctorHomeActivity;
import com.jalrovex.ecm.view.DoctorClickListener;

class HomeDoctorClickListener implements DoctorClickListener{
    final HomeFragment homeFragment;

    HomeDoctorClickListener(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onDoctorClick(int position) {
        Intent intent = new Intent();
        intent.setClass(homeFragment.getActivity(), DoctorHomeActivity.class);
        // The position indexes doctorBeans directly, with no header offset, unlike the hospital
        // server doctor lists.
        intent.putExtra("doctorId", homeFragment.doctorBeans.get(position).getDoctorInfoId());
        intent.putExtra("doctorSid", ""+ homeFragment.doctorBeans.get(position).getSid());
        homeFragment.startActivity(intent);
    }
}
