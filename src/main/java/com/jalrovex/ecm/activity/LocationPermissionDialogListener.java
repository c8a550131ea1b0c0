/*
 * Handles the two buttons of a location dialog for HospiatlSelectBaoxiaoActivity. Cancelling
 * resets locationPermissionPending to 0 and starts locating straight away. Confirming sets it to 1
 * and opens the system's all-applications settings screen.
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;
import android.content.Intent;

import com.jalrovex.ecm.view.DialogClickListener;

class LocationPermissionDialogListener implements DialogClickListener {

    final HospiatlSelectBaoxiaoActivity activity;

    LocationPermissionDialogListener(HospiatlSelectBaoxiaoActivity hospiatlselectbaoxiaoactivity) {
        activity = hospiatlselectbaoxiaoactivity;
    }

    public void cancleListener(Dialog dialog) {
        dialog.cancel();
        activity.locationPermissionPending = 0;
        // bdUtils configures the client before start(), and the progress dialog is shown first so
        // it is up while locating runs.
        activity.bdUtils.initLocation(activity.locationClient);
        activity.progressDialog.initDialog();
        activity.locationClient.start();
    }

    public void sureListener(Dialog dialog) {
        activity.locationPermissionPending = 1;
        dialog.cancel();
        activity.startActivity(new Intent("android.settings.MANAGE_ALL_APPLICATIONS_SETTINGS"));
    }
}
