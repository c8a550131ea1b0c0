/*
 * Handles the reply to a request sent from the look screen. Code "1" returns result code 900 with
 * extra refresh "1" to the caller and finishes the screen. Any other code shows the server's
 * message, and the dialog closes on each path.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class PrescriptionSaveCallback implements ResultCallback {
    final PrescriptionLookActivity activity;

    PrescriptionSaveCallback(PrescriptionLookActivity context) {
        this.activity = context;
    }

    @Override
    public void Error(String error) {
        Toast.makeText(this.activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        this.activity.progressDialog.closeDialog();
    }

    @Override
    public void Success(String response) {
        BackInfoBean backInfoBean = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson(response, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            Intent i = new Intent();
            i.putExtra("refresh", "1");
            // Result code 900 with refresh "1" is the only signal the caller receives that the
            // request succeeded.
            this.activity.setResult(900, i);
            this.activity.finish();
        } else {
            Toast.makeText(this.activity, backInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
        // This line still runs after finish(), because finish does not end the current method.
        this.activity.progressDialog.closeDialog();
    }
}
