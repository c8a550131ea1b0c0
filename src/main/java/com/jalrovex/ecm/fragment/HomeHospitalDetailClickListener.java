/*
 * Opens HosptialDetaileActivity for the tapped hospital and passes only its sid as a string. It
 * reads the same hospitalShopInfos list as the outpatient hospital click, indexed directly by
 * position.
 */
package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.activity.HosptialDetaileActivity;

class HomeHospitalDetailClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment homeFragment;

    HomeHospitalDetailClickListener(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent();
        intent.setClass(homeFragment.getActivity(), HosptialDetaileActivity.class);
        intent.putExtra("hospitalSid","" + homeFragment.hospitalShopInfos.get(position).getSid());
        homeFragment.startActivity(intent);
    }
}
