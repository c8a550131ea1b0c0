/*
 * Click handler that opens DoctorHomeActivity for the doctor at a fixed list position, reading
 * both ids from the adapter's interactions list when clicked.
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.DoctorHomeActivity;

class DoctorInteractClickListener implements View.OnClickListener {

    private final int position;
    final MyDoctorInteractAdapter adapter;

    DoctorInteractClickListener(final MyDoctorInteractAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        // The entry is looked up at click time, so position must still be within the range of
        // interactions.
        final Intent intent = new Intent(adapter.context,
                DoctorHomeActivity.class);
        intent.putExtra("doctorId", adapter.interactions.get(
                position).getDoctorId());
        // Appending an empty string sends doctorSid as a String extra; for example, 42 becomes
        // "42".
        intent.putExtra("doctorSid", adapter.interactions.get(
                position).getDoctorSid() + "");
        adapter.context.startActivity(intent);
    }
}
