/*
 * Answers the edit screen's exit dialog. Cancel only dismisses it, while confirm dismisses it and
 * also finishes PrescriptionUpdateActivity.
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;

import com.jalrovex.ecm.view.DialogClickListener;

class UpdateExitDialogListener implements DialogClickListener {
    final PrescriptionUpdateActivity activity;

    UpdateExitDialogListener(PrescriptionUpdateActivity context) {
        this.activity = context;
    }

    @Override
    public void cancleListener(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void sureListener(Dialog dialog) {
        dialog.dismiss();
        this.activity.finish();
    }
}
