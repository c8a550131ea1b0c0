/*
 * Opens the drug detail screen for a tapped drug tile and passes the item's sid as a string extra
 * named "drugSid".
 */
package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.activity.HospitalDrugDetaileActivity;
import com.jalrovex.ecm.bean.HospitalDrugBean;

class HomeDrugItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment fragment;

    HomeDrugItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(this.fragment.getActivity(), HospitalDrugDetaileActivity.class);
        // position indexes hospitalDrugs, the same list the drug adapter was built from; "" + sid
        // turns a sid of 42 into "42".
        intent.putExtra("drugSid", "" + ((HospitalDrugBean) this.fragment.hospitalDrugs.get(position)).getSid());
        this.fragment.startActivity(intent);
    }
}
