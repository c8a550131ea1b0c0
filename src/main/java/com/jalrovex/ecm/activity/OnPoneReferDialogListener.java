/*
 * Handles the two buttons of an OnPoneReferActivity dialog. Cancel only dismisses the dialog.
 * Confirm dismisses it and then finishes the activity, closing the screen.
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;

import com.jalrovex.ecm.view.DialogClickListener;

/**
 * 弹窗监听
 */
class OnPoneReferDialogListener implements DialogClickListener {
    final OnPoneReferActivity activity;

    OnPoneReferDialogListener(OnPoneReferActivity onPoneReferActivity) {
        activity = onPoneReferActivity;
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
