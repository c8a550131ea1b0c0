/*
 * Handles the reply to a verification-code SMS request for BindingPhoneActivity. A code of "1"
 * shows the returned data as a toast and lets the countdown continue. A network error or any other
 * code stops the countdown, resets the counter to 300 and makes the button clickable again with a
 * retry label.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class BindingPhoneSmsCallback implements ResultCallback {

    final BindingPhoneActivity bindingPhoneActivity;

    BindingPhoneSmsCallback(BindingPhoneActivity bindingPhoneActivity) {
        this.bindingPhoneActivity = bindingPhoneActivity;
    }

    @Override
    public void Error(String json) {
        bindingPhoneActivity.getCodeButton.setText("点击重试");
        bindingPhoneActivity.getCodeButton.setClickable(true);
        bindingPhoneActivity.countDownSeconds = 300;
        // Removing the pending countDownRb keeps a later tick from overwriting the retry label.
        bindingPhoneActivity.handler.removeCallbacks(bindingPhoneActivity.countDownRb);
        Toast.makeText(bindingPhoneActivity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        bindingPhoneActivity.progressDialog.closeDialog();
    }

    @Override
    public void Success(String json) {
        Gson gson = new Gson();
        BackInfoBean backInfoBean = gson.fromJson(json, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            // The success data is shown as it is, and the button stays unclickable until the
            // countdown reaches zero.
            Toast.makeText(bindingPhoneActivity, backInfoBean.getData().toString(), Toast.LENGTH_SHORT).show();
        } else {
            bindingPhoneActivity.getCodeButton.setText("点击重试");
            bindingPhoneActivity.getCodeButton.setClickable(true);
            bindingPhoneActivity.countDownSeconds = 300;
            bindingPhoneActivity.handler.removeCallbacks(bindingPhoneActivity.countDownRb);
            Toast.makeText(bindingPhoneActivity, backInfoBean.getMsg().toString(), Toast.LENGTH_SHORT).show();
        }
    }

}
