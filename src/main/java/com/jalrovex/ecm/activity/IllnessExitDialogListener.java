/*
 * Confirms leaving the illness form: cancel only dismisses the dialog, while confirm dismisses it
 * and then finishes the activity.
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;

import com.jalrovex.ecm.view.DialogClickListener;

class IllnessExitDialogListener implements DialogClickListener {
    final IllnessInfoActivity activity;

    IllnessExitDialogListener(IllnessInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancleListener(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void sureListener(Dialog dialog) {
        dialog.dismiss();
        activity.finish();
    }
}
