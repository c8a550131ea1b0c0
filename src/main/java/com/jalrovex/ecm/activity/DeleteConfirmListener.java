/*
 * Answers the delete confirmation dialog. Cancel only dismisses it, while confirm also asks the
 * look screen to delete the prescription identified by its orderId.
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;

import com.jalrovex.ecm.view.DialogClickListener;

class DeleteConfirmListener implements DialogClickListener {
    final PrescriptionLookRightItemListener parent;

    DeleteConfirmListener(PrescriptionLookRightItemListener parentListener) {
        this.parent = parentListener;
    }

    @Override
    public void cancleListener(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void sureListener(Dialog dialog) {
        dialog.dismiss();
        this.parent.activity.deletePrescription(this.parent.activity.orderId);
    }
}
