/*
 * Sets the evaluation button of ChatActivity from the server's answer. With a reply code of "1",
 * data equal to "0" enables the button with the label for making an evaluation. Any other data
 * gives it the already-evaluated label and makes it neither enabled nor clickable. Other codes and
 * network errors only show a toast.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class ChatEvaluateCallback implements ResultCallback {

    final ChatActivity chatActivity;

    ChatEvaluateCallback(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void Error(String json) {
        Toast.makeText(chatActivity, "网络出现问题！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Success(String json) {
        Gson gson = new Gson();
        BackInfoBean backInfoBean = gson.fromJson(json, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            // Only the exact string "0" leaves the button active, so "1" or "2" both disable it.
            if (backInfoBean.getData().toString().equals("0")) {
                chatActivity.evaluateButton.setText("我要评价");
                chatActivity.evaluateButton.setEnabled(true);
                chatActivity.evaluateButton.setClickable(true);
            } else {
                chatActivity.evaluateButton.setText("已评价");
                chatActivity.evaluateButton.setEnabled(false);
                chatActivity.evaluateButton.setClickable(false);
            }
        } else {
            Toast.makeText(chatActivity, backInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
