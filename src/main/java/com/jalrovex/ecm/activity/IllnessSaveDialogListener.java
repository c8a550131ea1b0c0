/*
 * Both buttons submit the question before dismissing the dialog: cancel passes "0" to
 * submitQuestion and confirm passes "1".
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;

import com.jalrovex.ecm.view.DialogClickListener;

class IllnessSaveDialogListener implements DialogClickListener {
    final IllnessInfoActivity activity;

    IllnessSaveDialogListener(IllnessInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancleListener(Dialog dialog) {
        activity.submitQuestion("0");
        dialog.dismiss();
    }

    @Override
    public void sureListener(Dialog dialog) {
        activity.submitQuestion("1");
        dialog.dismiss();
    }
}
