/*
 * Handles the reply to the registration next-step request. Code "1" opens
 * CompleteUserInfoActivity, passing the phone number and password as typed plus type "0". Any
 * other code toasts the server message with a dash suffix. Both outcomes and a network error close
 * the activity's progress dialog, and RegisterActivity itself is not finished here.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class RegisterNextStepCallback implements ResultCallback {

    final RegisterActivity activity;

    RegisterNextStepCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String e) {
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        activity.progressDialog.closeDialog();
    }

    @Override
    public void Success(String result) {
        Gson gson = new Gson();
        BackInfoBean backInfo = gson.fromJson(result, BackInfoBean.class);

        if (backInfo.getCode().equals("1")) {
            Intent intent = new Intent();
            intent.setClass(activity, CompleteUserInfoActivity.class);
            // The values are read from the edit fields when the reply arrives, not when the
            // request was sent.
            intent.putExtra("phoneNum", activity.phoneEdit.getText().toString());
            intent.putExtra("password", activity.passwordEdit.getText().toString());
            intent.putExtra("type", "0");
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity,
                    backInfo.getMsg().toString() + "-----", Toast.LENGTH_SHORT)
                    .show();
        }
        activity.progressDialog.closeDialog();
    }
}
