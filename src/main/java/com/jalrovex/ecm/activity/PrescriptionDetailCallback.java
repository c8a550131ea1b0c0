/*
 * Handles the server reply for the prescription detail screen. The reply is parsed with Gson into
 * a BackInfoBean. Code "1" passes the data part, as a string, to handleResponse, and any other
 * code shows the server's message. A network error shows a fixed toast, and the progress dialog is
 * closed on every path.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class PrescriptionDetailCallback implements ResultCallback {
    final PrescriptionDetaileActivity activity;

    PrescriptionDetailCallback(PrescriptionDetaileActivity context) {
        this.activity = context;
    }

    @Override
    public void Error(String error) {
        this.activity.progressDialog.closeDialog();
        Toast.makeText(this.activity, "网络出现问题！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Success(String response) {
        BackInfoBean info = new Gson().fromJson(response, BackInfoBean.class);
        if (info.getCode().equals("1")) {
            this.activity.handleResponse(info.getData().toString());
        } else {
            Toast.makeText(this.activity, info.getMsg(), Toast.LENGTH_SHORT).show();
        }
        this.activity.progressDialog.closeDialog();
    }
}
