/*
 * Handles the reply to the verification-code request on RegisterActivity. On code "1" the data
 * string is toasted and the countdown keeps running. On any other code, or a network error, the
 * code button is reset to a clickable retry label, countDown returns to 60 and the pending
 * countDownRb tick is removed. The progress dialog is closed on every path.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class RegisterSmsCallback implements ResultCallback {

    final RegisterActivity activity;

    RegisterSmsCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String result) {
        activity.getCodeButton.setText("点击重试");
        activity.getCodeButton.setClickable(true);
        activity.countDown = 60;
        // Removing the pending tick is what stops RegisterCountdownTask; without it the button
        // text would keep counting after the reset.
        activity.countDownHandler.removeCallbacks(activity.countDownRb);
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT)
                .show();
        activity.progressDialog.closeDialog();
    }

    @Override
    public void Success(String result) {
        Gson gson = new Gson();
        BackInfoBean backInfo = gson.fromJson(result, BackInfoBean.class);
        if (backInfo.getCode().equals("1")) {
            Toast.makeText(activity, backInfo.getData().toString(),
                    Toast.LENGTH_SHORT).show();
        } else {
            activity.getCodeButton.setText("点击重试");
            activity.getCodeButton.setClickable(true);
            activity.countDown = 60;
            activity.countDownHandler.removeCallbacks(activity.countDownRb);
            Toast.makeText(activity, backInfo.getMsg().toString(),
                    Toast.LENGTH_SHORT).show();
        }
        activity.progressDialog.closeDialog();
    }
}
