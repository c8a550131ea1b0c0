/*
 * Handles the buttons of the confirmation dialog on WaitBXActivity. Cancel only dismisses the
 * dialog, while confirm dismisses it and then calls cancelSubscribe.
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;

import com.jalrovex.ecm.view.DialogClickListener;

class WaitBXDialogListener implements DialogClickListener
{
    private final WaitBXActivity activity;


    WaitBXDialogListener(WaitBXActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void cancleListener(Dialog dialog)
    {
        dialog.dismiss();
    }


    @Override
    public void sureListener(Dialog dialog)
    {
        dialog.dismiss();
        activity.cancelSubscribe();
    }
}
