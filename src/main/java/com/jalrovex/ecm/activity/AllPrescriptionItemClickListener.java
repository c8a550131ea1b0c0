/*
 * Opens PrescriptionDetaileActivity for a tapped row of AllPrescriptionActivity's list, passing
 * that prescription's doctor id as the "doctor_id" extra.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 列表监听
 */
class AllPrescriptionItemClickListener implements AdapterView.OnItemClickListener {

    final AllPrescriptionActivity activity;

    AllPrescriptionItemClickListener(AllPrescriptionActivity allPrescriptionActivity) {
        activity = allPrescriptionActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long i) {
        // Taps are ignored while the list is null or empty. The adapter position runs one ahead of
        // the list index, so position 1 reads prescriptions.get(0).
        if (activity.prescriptions != null && activity.prescriptions.size() > 0) {
            Intent intent = new Intent(activity, PrescriptionDetaileActivity.class);
            intent.putExtra("doctor_id", activity.prescriptions.get(position - 1).getDoctor_id());
            activity.startActivity(intent);
        }
    }
}
