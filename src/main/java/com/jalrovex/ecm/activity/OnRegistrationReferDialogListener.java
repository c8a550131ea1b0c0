/*
 * Handles the two buttons of an OnRegistrationReferActivity dialog. Cancel only dismisses the
 * dialog. Confirm dismisses it and then finishes the activity, so the screen closes.
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;

import com.jalrovex.ecm.view.DialogClickListener;

/**
 * 弹窗
 */
class OnRegistrationReferDialogListener implements DialogClickListener {
    final OnRegistrationReferActivity activity;

    OnRegistrationReferDialogListener(OnRegistrationReferActivity onRegistrationReferActivity) {
        activity = onRegistrationReferActivity;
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
