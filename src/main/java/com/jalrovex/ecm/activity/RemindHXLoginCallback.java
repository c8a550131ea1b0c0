/*
 * Handles the app-level login result for RemindHXUserOutActivity. On failure it shows a toast,
 * logs out of the EMChatManager session and closes the progress dialog. On success it calls
 * reloginChat and reports the phone type through UserRequests, and this class leaves the dialog
 * open.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.jalrovex.ecm.http.UserRequests;
import com.jalrovex.ecm.callback2.LoginCallback;

class RemindHXLoginCallback implements LoginCallback {

    final RemindHXUserOutActivity activity;

    RemindHXLoginCallback(RemindHXUserOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void LoginCallBackError() {
        Toast.makeText(activity,
                "请求失败，请重试！", Toast.LENGTH_SHORT).show();
        EMChatManager.getInstance().logout();

        activity.progressDialog.closeDialog();
    }

    @Override
    public void LoginCallBackSuccess() {
        activity.reloginChat();
        UserRequests.updatePhoneType(activity);
    }
}
