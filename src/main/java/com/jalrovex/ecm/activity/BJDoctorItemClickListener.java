/*
 * Opens a doctor's home page when a row of BJDoctorActivity's list is tapped. It reads the doctor
 * from the activity's doctors list and picks one of two home screens by the doctor's membership
 * value. Both screens receive the doctor id and sid as extras.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.bean.DoctorInfoBean;

class BJDoctorItemClickListener implements AdapterView.OnItemClickListener {
    final BJDoctorActivity activity;

    BJDoctorItemClickListener(BJDoctorActivity bjdoctoractivity) {
        activity = bjdoctoractivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position,
                            long id) {

        // List positions are one ahead of the doctors list: tapping position 3 reads doctors entry
        // 2. A doctor with a null or empty id ignores the tap.
        if (((DoctorInfoBean) activity.doctors.get(position - 1)).getDoctorInfoId() != null
                && !((DoctorInfoBean) activity.doctors.get(position - 1)).getDoctorInfoId()
                .equals("")) {
            // Only membership 1 or 2 opens DoctorHomeActivity. Any other value, including 0, opens
            // DoctorHomeNonSignActivity instead.
            if (((DoctorInfoBean) activity.doctors.get(position - 1)).getMembership() == 1
                    || ((DoctorInfoBean) activity.doctors.get(position - 1)).getMembership() == 2) {
                Intent intent = new Intent();
                intent.setClass(activity, DoctorHomeActivity.class);
                intent.putExtra("doctorId",
                        ((DoctorInfoBean) activity.doctors.get(position - 1)).getDoctorInfoId());
                // The sid is turned into a string by concatenation, so a null sid arrives as the
                // text "null".
                intent.putExtra("doctorSid",
                        "" + ((DoctorInfoBean) activity.doctors.get(position - 1)).getSid());
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(activity, DoctorHomeNonSignActivity.class);
                intent.putExtra("doctorId",
                        ((DoctorInfoBean) activity.doctors.get(position - 1)).getDoctorInfoId());
                intent.putExtra("doctorSid",
                        "" + ((DoctorInfoBean) activity.doctors.get(position - 1)).getSid());
                activity.startActivity(intent);
            }
        }
    }
}
