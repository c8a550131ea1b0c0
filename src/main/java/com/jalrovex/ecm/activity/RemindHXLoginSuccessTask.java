/*
 * Runs on the UI thread after a successful chat login. It starts the timer POI service through
 * ServiceUtil, loads all groups and turns on automatic chat login. It then closes the progress
 * dialog and finishes RemindHXUserOutActivity, which it reaches through the callback's activity
 * field.
 */
package com.jalrovex.ecm.activity;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMGroupManager;
import com.jalrovex.ecm.utils.ServiceUtil;

class RemindHXLoginSuccessTask implements Runnable {

    final RemindHXEmCallback activity;

    RemindHXLoginSuccessTask(RemindHXEmCallback activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ServiceUtil.invokeTimerPOIService(activity.activity);

        EMGroupManager.getInstance().loadAllGroups();

        EMChat.getInstance().setAutoLogin(true);
        activity.activity.progressDialog.closeDialog();

        activity.activity.finish();
    }
}
