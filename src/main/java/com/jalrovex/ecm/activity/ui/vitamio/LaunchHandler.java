/*
 * Handles the completion message from VitamioInitTask: it closes the progress dialog, then starts
 * the activity whose package and class names came as the "package" and "className" extras of the
 * intent that opened InitActivity.
 */
package com.jalrovex.ecm.activity.ui.vitamio;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class LaunchHandler extends Handler {
    final InitActivity activity;

    LaunchHandler(InitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.progressDialog.dismiss();

        Intent _intent = activity.getIntent();

        Intent newIntent = new Intent();
        newIntent.setClassName(_intent.getStringExtra("package"), _intent.getStringExtra("className"));
        newIntent.setData(_intent.getData());
        newIntent.putExtras(_intent);
        // Added after all original extras are copied, so the started activity can tell it was
        // launched from here.
        newIntent.putExtra(InitActivity.FROM_ME, true);

        activity.startActivity(newIntent);
        activity.finish();
    }
}
