/*
 * Reply handler for PrescriptionUpdateActivity that parses the body with a default Gson into
 * BackInfoBean and keys all branching on getCode. The progress dialog is closed on every path,
 * before the toast on error and after the branch on success, so no outcome leaves it showing.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

/**
 * Same handling as PrescriptionSubmitCallback. Code "1" shows a success toast and finishes the
 * screen; otherwise the server message is shown.
 */
class PrescriptionUpdateBackupCallback implements ResultCallback {

    final PrescriptionUpdateActivity activity;

    PrescriptionUpdateBackupCallback(PrescriptionUpdateActivity activity) {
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
        activity.progressDialog.closeDialog();
    }
}
