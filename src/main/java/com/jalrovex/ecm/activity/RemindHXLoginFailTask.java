/*
 * Runs on the UI thread after a failed chat login: shows a toast, logs out of EMChatManager and
 * closes the progress dialog. The field named activity holds the RemindHXEmCallback, so
 * activity.activity reaches the screen.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.easemob.chat.EMChatManager;

class RemindHXLoginFailTask implements Runnable {

    final RemindHXEmCallback activity;

    RemindHXLoginFailTask(RemindHXEmCallback activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity.activity,
                "请求失败，请重试！", Toast.LENGTH_SHORT).show();
        EMChatManager.getInstance().logout();

        activity.activity.progressDialog.closeDialog();
    }
}
