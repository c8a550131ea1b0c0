/*
 * Finishes login once message locations arrive. Each entry is saved to the database, then the
 * unread count is refreshed, the timer service starts, the dialog closes and the activity
 * finishes. An empty list skips only the saving.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.bean.MessageLocationBean;
import com.jalrovex.ecm.callback2.DateFinishCallback;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.ServiceUtil;

import java.util.List;

class LoginMessageLocationCallback implements DateFinishCallback {
    final LoginActivity activity;

    LoginMessageLocationCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getDateFinish(List<MessageLocationBean> list) {
        for (int i = 0; i < list.size(); i++) {
            activity.dbHelper.saveMessageLocation(list.get(i));
        }
        MyCommonUtils.setNoReadNum(activity);
        ServiceUtil.invokeTimerPOIService(activity);
        activity.progressDialog.closeDialog();
        activity.finish();
    }
}
