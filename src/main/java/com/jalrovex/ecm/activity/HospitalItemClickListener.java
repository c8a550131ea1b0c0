/*
 * Opens OutPatientDetaileNewActivity for the hospital row tapped in HospitalListByDoctorActivity.
 * It passes the activity's doctorInfo as a serializable extra, plus the hospital's display name,
 * distance and sid as strings.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.bean.NewDrugShopInfo;

class HospitalItemClickListener implements AdapterView.OnItemClickListener {

    final HospitalListByDoctorActivity activity;

    HospitalItemClickListener(HospitalListByDoctorActivity hospitallistbydoctoractivity) {
        activity = hospitallistbydoctoractivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        Intent intent = new Intent();
        intent.setClass(activity, OutPatientDetaileNewActivity.class);
        DoctorInfoBean doctorinfobean = activity.doctorInfo;
        Bundle bundle = new Bundle();
        bundle.putSerializable("doctor_data", doctorinfobean);
        intent.putExtras(bundle);
        String s = "";
        // List position i maps to hospitals index i - 1, so position 1 reads entry 0 and position
        // 0 would ask for index -1.
        if (((NewDrugShopInfo)activity.hospitals.get(i - 1)).getHealthType() != null && !((NewDrugShopInfo)activity.hospitals.get(i - 1)).getHealthType().equals("")) {
            // A non-null, non-empty health type is added in parentheses, so name "A" with type "B"
            // gives "A(B)". Otherwise the bare name is used.
            s = (new StringBuilder(String.valueOf(((NewDrugShopInfo)activity.hospitals.get(i - 1)).getDrugshopName()))).append("(").append(((NewDrugShopInfo)activity.hospitals.get(i - 1)).getHealthType()).append(")").toString();
        } else {
            s = ((NewDrugShopInfo)activity.hospitals.get(i - 1)).getDrugshopName();
        }
        intent.putExtra("hospitalName", s);
        // Appending to an empty StringBuilder turns distance and sid into strings, and a null
        // value becomes "null".
        intent.putExtra("hospitalDistance", (new StringBuilder()).append(((NewDrugShopInfo)activity.hospitals.get(i - 1)).getDistance()).toString());
        intent.putExtra("hospitalSid", (new StringBuilder()).append(((NewDrugShopInfo)activity.hospitals.get(i - 1)).getSid()).toString());
        activity.startActivity(intent);
    }
}
