/*
 * Handles the same two buttons as the permission dialog for HospiatlSelectBaoxiaoActivity. The
 * difference is that cancelling leaves locationPermissionPending untouched while it configures the
 * client, shows the progress dialog and starts locating.
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;
import android.content.Intent;

import com.jalrovex.ecm.view.DialogClickListener;

class LocationSettingsDialogListener implements DialogClickListener {

    final HospiatlSelectBaoxiaoActivity activity;

    LocationSettingsDialogListener(HospiatlSelectBaoxiaoActivity hospiatlselectbaoxiaoactivity) {
        activity = hospiatlselectbaoxiaoactivity;
    }

    public void cancleListener(Dialog dialog) {
        dialog.cancel();
        activity.bdUtils.initLocation(activity.locationClient);
        activity.progressDialog.initDialog();
        activity.locationClient.start();
    }

    public void sureListener(Dialog dialog) {
        // Only the confirm path sets the pending value, to 1, before the settings screen opens.
        activity.locationPermissionPending = 1;
        dialog.cancel();
        activity.startActivity(new Intent("android.settings.MANAGE_ALL_APPLICATIONS_SETTINGS"));
    }
}
