/*
 * Handles the prescription upload reply for PrescriptionUpdateActivity. Code "1" shows a success
 * toast and finishes the screen; any other code shows the server message and leaves the screen
 * open. Every path, including a network error, closes the activity's progress dialog.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class PrescriptionSubmitCallback implements ResultCallback {

    final PrescriptionUpdateActivity activity;

    PrescriptionSubmitCallback(PrescriptionUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String result) {
        activity.progressDialog.closeDialog();
        Toast.makeText(activity, "网络出现问题！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Success(String result) {
        Gson gson = new Gson();
        BackInfoBean backInfo = gson.fromJson(result, BackInfoBean.class);

        if (backInfo.getCode().equals("1")) {
            Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, backInfo.getMsg(),
                    Toast.LENGTH_SHORT).show();
        }
        // Runs after finish() as well, so the dialog closes on both branches.
        activity.progressDialog.closeDialog();
    }
}
