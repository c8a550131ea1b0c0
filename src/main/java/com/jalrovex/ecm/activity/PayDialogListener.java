/*
 * Handles the pay confirmation dialog of OutpatientPayActivity. Cancel only dismisses it. Confirm
 * reads the stored user id and starts order creation.
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;

import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.DialogClickListener;

/**
 * 支付确认对话框监听类
 */
class PayDialogListener implements DialogClickListener {
    final OutpatientPayActivity activity;

    PayDialogListener(OutpatientPayActivity outpatientpayactivity) {
        activity = outpatientpayactivity;
    }

    @Override
    public void cancleListener(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void sureListener(Dialog dialog) {
        // A missing stored user id gives an empty string, which is passed on as is.
        String userId = SharedPreferencesUtil.getPrefString(activity, Config.SP_USERID, "");
        // The loading dialog opens before the order request starts.
        activity.loadingDialog.initDialog();

        // The third argument is "3". PayOrderCallback treats a payType of "3" as marking the order
        // paid directly.
        activity.insertOrder(userId, activity.outpatientSid, "3");
        dialog.dismiss();
    }
}
