/*
 * Opens the doctor home screen from an outpatient row, sending the captured id and sid as
 * "doctorId" and "doctorSid".
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.DoctorHomeActivity;

class DoctorItemClickListener implements View.OnClickListener {
    private final String doctorId;
    private final String doctorSid;
    final OutpatientAllAdapter adapter;

    /**
     * Keeping the values instead of a list index means a click sends what was passed in at bind
     * time, even if the adapter's data changes later.
     */
    DoctorItemClickListener(OutpatientAllAdapter adapter, String id, String sid) {
        this.adapter = adapter;
        this.doctorId = id;
        this.doctorSid = sid;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.context, DoctorHomeActivity.class);
        intent.putExtra("doctorId", this.doctorId);
        intent.putExtra("doctorSid", this.doctorSid);
        this.adapter.context.startActivity(intent);
    }
}
