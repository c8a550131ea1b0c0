/*
 * Click handler that opens DoctorHomeActivity with doctor ids captured when the listener is built,
 * not looked up at click time.
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.DoctorHomeActivity;

class OutpatientAllDoctorClickListener implements View.OnClickListener {
    private final String doctorId;
    private final String doctorSid;
    final OutpatientAllAdapter adapter;

    OutpatientAllDoctorClickListener(final OutpatientAllAdapter adapter, final String doctorId,
                                     final String doctorSid) {
        this.adapter = adapter;
        this.doctorId = doctorId;
        this.doctorSid = doctorSid;
    }

    @Override
    public void onClick(final View itemView) {
        final Intent intent = new Intent();
        intent.setClass(adapter.context, DoctorHomeActivity.class);
        // Both ids go out as String extras under the doctorId and doctorSid keys, the same keys
        // DoctorInteractClickListener uses.
        intent.putExtra("doctorId", doctorId);
        intent.putExtra("doctorSid", doctorSid);
        adapter.context.startActivity(intent);
    }
}
