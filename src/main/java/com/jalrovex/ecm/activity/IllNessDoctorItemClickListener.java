/*
 * Opens a screen for the tapped row of the illness doctor list. Row 1 opens the illness detail
 * screen with the activity's illness object. Other rows map to displayList entries and open one of
 * two doctor home screens, chosen by the doctor's membership.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class IllNessDoctorItemClickListener implements AdapterView.OnItemClickListener {
    final IllNessDoctorActivity activity;

    IllNessDoctorItemClickListener(IllNessDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        // Row 1 is the illness entry; the serialized illness travels with a "where" extra of 0.
        if (position == 1) {
            Intent intent = new Intent(activity, IllNessDetailesActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("detail", activity.illness);
            intent.putExtras(bundle);
            intent.putExtra("where", 0);
            activity.startActivity(intent);
        } else {
            // Rows past 1 index displayList at position minus one, so row 3 reads entry 2. Rows
            // whose doctor has no id do nothing.
            if (activity.displayList != null && activity.displayList.size() > 0 &&
                    activity.displayList.get(position - 1).getDoctorInfoId() != null &&
                    !activity.displayList.get(position - 1).getDoctorInfoId().equals("")) {
                // Membership 1 or 2 opens DoctorHomeActivity and any other value opens
                // DoctorHomeNonSignActivity; both receive the same doctorId and doctorSid extras.
                if (activity.displayList.get(position - 1).getMembership() == 1
                        || activity.displayList.get(position - 1).getMembership() == 2) {
                    Intent intent = new Intent();
                    intent.setClass(activity, DoctorHomeActivity.class);
                    intent.putExtra("doctorId", activity.displayList.get(position - 1)
                            .getDoctorInfoId());
                    // The sid is sent as text by string concatenation.
                    intent.putExtra("doctorSid", activity.displayList.get(position - 1)
                            .getSid() + "");
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(activity, DoctorHomeNonSignActivity.class);
                    intent.putExtra("doctorId", activity.displayList.get(position - 1)
                            .getDoctorInfoId());
                    intent.putExtra("doctorSid", activity.displayList.get(position - 1)
                            .getSid() + "");
                    activity.startActivity(intent);
                }
            }
        }
    }
}
