/*
 * Passes each message from a view's MessageCallback to a short toast shown over
 * DoctorHomeActivity.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.jalrovex.ecm.view.MessageCallback;

class DoctorHomeToastListener implements MessageCallback {
    final DoctorHomeActivity activity;

    DoctorHomeToastListener(DoctorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
