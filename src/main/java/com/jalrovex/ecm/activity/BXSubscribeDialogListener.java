/*
 * Handles the two buttons of a confirm dialog on BXSubscribeActivity: cancel only dismisses the
 * dialog, while sure dismisses it and then finishes the activity.
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;

import com.jalrovex.ecm.view.DialogClickListener;

class BXSubscribeDialogListener implements DialogClickListener {
    BXSubscribeDialogListener(BXSubscribeActivity activity){
        this.activity = activity;
    }

    final BXSubscribeActivity activity;
    @Override
    public void cancleListener(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void sureListener(Dialog dialog) {
        // Dismissing first keeps the dialog from being left attached to the finishing activity.
        dialog.dismiss();
        activity.finish();
    }
}
