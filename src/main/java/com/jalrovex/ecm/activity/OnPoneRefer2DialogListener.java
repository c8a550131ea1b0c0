/*
 * Handles the two buttons of an OnPoneRefer2Activity dialog. Cancel only dismisses the dialog.
 * Confirm dismisses it and then finishes the activity, closing the screen.
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;

import com.jalrovex.ecm.view.DialogClickListener;

/**
 * 弹窗
 */
class OnPoneRefer2DialogListener implements DialogClickListener {

    final OnPoneRefer2Activity activity;

    OnPoneRefer2DialogListener(OnPoneRefer2Activity onPoneRefer2Activity) {
        activity = onPoneRefer2Activity;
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
