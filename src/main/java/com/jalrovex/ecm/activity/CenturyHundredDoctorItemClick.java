/*
 * Opens a doctor's home page when a row of the CenturyHundredDoctorActivity list is tapped. Rows
 * whose doctor has no doctorInfoId are ignored. The membership value picks the screen: 1 or 2
 * opens DoctorHomeActivity, anything else opens DoctorHomeNonSignActivity. Both screens receive
 * the doctorId and the sid as a string.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.bean.DoctorInfoBean;

class CenturyHundredDoctorItemClick implements AdapterView.OnItemClickListener {

    final CenturyHundredDoctorActivity centuryHundredDoctorActivity;

    CenturyHundredDoctorItemClick(CenturyHundredDoctorActivity centuryHundredDoctorActivity) {
        this.centuryHundredDoctorActivity = centuryHundredDoctorActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {
        // Each lookup uses position - 1, so position 1 maps to doctors.get(0). A null or empty
        // doctorInfoId ends the click with no navigation.
        if (centuryHundredDoctorActivity.doctors.get(position - 1).getDoctorInfoId() == null
                || centuryHundredDoctorActivity.doctors.get(position - 1).getDoctorInfoId().equals("")) {
            return;
        }
        if (centuryHundredDoctorActivity.doctors.get(position - 1).getMembership() != 1
                && centuryHundredDoctorActivity.doctors.get(position - 1).getMembership() != 2) {
            Intent intent = new Intent();
            intent.setClass(centuryHundredDoctorActivity, DoctorHomeNonSignActivity.class);
            intent.putExtra("doctorId",
                    centuryHundredDoctorActivity.doctors.get(position - 1).getDoctorInfoId());
            // Concatenating with "" passes the sid in its string form, so a sid of 42 is sent as
            // "42".
            intent.putExtra("doctorSid",
                    centuryHundredDoctorActivity.doctors.get(position - 1).getSid() + "");
            centuryHundredDoctorActivity.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(centuryHundredDoctorActivity, DoctorHomeActivity.class);
            intent.putExtra("doctorId",
                    centuryHundredDoctorActivity.doctors.get(position - 1).getDoctorInfoId());
            intent.putExtra("doctorSid",
                    centuryHundredDoctorActivity.doctors.get(position - 1).getSid() + "");
            centuryHundredDoctorActivity.startActivity(intent);
        }
    }
}
