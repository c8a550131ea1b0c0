/*
 * Opens the page of a tapped followed doctor and picks the screen from the doctor's membership
 * value. Both screens receive the doctor's info id and its sid as a string.
 */
package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.activity.DoctorHomeActivity;
import com.jalrovex.ecm.activity.DoctorHomeNonSignActivity;

class MyDoctorItemClickListener implements AdapterView.OnItemClickListener {
    final MyDoctorFragment myDoctorFragment;

    MyDoctorItemClickListener(MyDoctorFragment fragment) {
        myDoctorFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Position 0 is ignored. Position n opens doctors[n - 1] and stores n - 1 in
        // attentionScrollPosition.
        if (position > 0) {
            myDoctorFragment.attentionScrollPosition = position - 1;
            // Membership 1 or 2 opens DoctorHomeActivity, and any other value opens
            // DoctorHomeNonSignActivity. Example: row 4 stores 3; doctors[3] with membership 2
            // opens the first screen, and membership 0 opens the second.
            if (myDoctorFragment.doctors.get(myDoctorFragment.attentionScrollPosition).getMembership() == 1 || myDoctorFragment.doctors.get(myDoctorFragment.attentionScrollPosition).getMembership() == 2) {
                Intent intent = new Intent(myDoctorFragment.getActivity(), DoctorHomeActivity.class);
                // doctors.get(position - 1) is the same entry as
                // doctors.get(attentionScrollPosition) checked above.
                intent.putExtra("doctorId", myDoctorFragment.doctors.get(position - 1).getDoctorInfoId());
                intent.putExtra("doctorSid", "" + myDoctorFragment.doctors.get(position - 1).getSid());
                myDoctorFragment.startActivity(intent);
            } else {
                Intent intent = new Intent(myDoctorFragment.getActivity(), DoctorHomeNonSignActivity.class);
                intent.putExtra("doctorId", myDoctorFragment.doctors.get(position - 1).getDoctorInfoId());
                intent.putExtra("doctorSid", "" + myDoctorFragment.doctors.get(position - 1).getSid());
                myDoctorFragment.startActivity(intent);
            }

        }
    }
}
