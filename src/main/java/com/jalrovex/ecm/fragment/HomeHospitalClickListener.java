/*
 * Opens the outpatient doctor list for the tapped nearby hospital. It passes the hospital's sid,
 * name, health type and distance, taken from hospitalShopInfos by the raw position.
 */
package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.activity.OutPatientDoctorListByHospitalActivity;

class HomeHospitalClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment homeFragment;

    HomeHospitalClickListener(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent();
        intent.setClass(homeFragment.getActivity(), OutPatientDoctorListByHospitalActivity.class);
        intent.putExtra("hospitalSid","" + homeFragment.hospitalShopInfos.get(position).getSid());
        // Appending "" forces a String extra. If getDrugshopName() returns null, the extra becomes
        // the text "null".
        intent.putExtra("hospitalName", homeFragment.hospitalShopInfos.get(position).getDrugshopName()+"");
        intent.putExtra("hospitalType", homeFragment.hospitalShopInfos.get(position).getHealthType());
        // The distance is sent as text, so the receiver reads "hospitalDistance" as a String
        // rather than a number.
        intent.putExtra("hospitalDistance", ""+ homeFragment.hospitalShopInfos.get(position).getDistance());
        homeFragment.startActivity(intent);
    }
}
