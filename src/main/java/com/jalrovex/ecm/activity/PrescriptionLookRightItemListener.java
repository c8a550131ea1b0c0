/*
 * Acts on the look screen's popup menu choice. "删除" opens a confirmation dialog whose confirm
 * button deletes the prescription through DeleteConfirmListener. "编辑" opens
 * PrescriptionUpdateActivity, and any other item is ignored.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;

import com.jalrovex.ecm.utils.PopupWindowUtil;
import com.jalrovex.ecm.view.MyRemindDialog;

class PrescriptionLookRightItemListener implements PopupWindowUtil.chatRightItemListener {
    final PrescriptionLookActivity activity;

    PrescriptionLookRightItemListener(PrescriptionLookActivity context) {
        this.activity = context;
    }

    @Override
    public void onRightItemClick(String item) {
        if (item.equals("删除")) {
            new MyRemindDialog(this.activity).showDialog("确定删除当前病例?", "取消", "删除", new DeleteConfirmListener(this));
        } else if (item.equals("编辑")) {
            Intent intent = new Intent();
            // The id is sent as a String under "orderId", taken from the prescription stored by
            // PrescriptionLookCallback.
            intent.putExtra("orderId", this.activity.prescription.getPrescriptionId() + "");
            intent.setClass(this.activity, PrescriptionUpdateActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
