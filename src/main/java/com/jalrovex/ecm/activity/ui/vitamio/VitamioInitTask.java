/*
 * Runs Vitamio initialization off the main thread behind a progress dialog, then signals the
 * activity's handler to relaunch.
 */
package com.jalrovex.ecm.activity.ui.vitamio;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import io.vov.vitamio.Vitamio;

class VitamioInitTask extends AsyncTask<Object, Object, Object> {
    final InitActivity activity;

    VitamioInitTask(InitActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        Vitamio.initialize(activity.getApplicationContext());
        // Posts to the activity's handler only after initialize returns; the handler then runs the
        // relaunch on the main thread.
        activity.handler.sendEmptyMessage(0);

        return null;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground, so the dialog already exists when the
        // handler dismisses it.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setMessage("正在进行第一次解压解码包...");
        activity.progressDialog.show();
    }
}
