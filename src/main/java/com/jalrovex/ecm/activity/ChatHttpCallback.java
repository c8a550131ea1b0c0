/*
 * Passes the data of a reply with code "1" to ChatActivity.showStateLayout as a string. Other
 * codes show the server message, and network errors show a generic toast.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class ChatHttpCallback implements ResultCallback {

    final ChatActivity chatActivity;

    ChatHttpCallback(ChatActivity chatActivity) {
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
            // The data is handed over unparsed, so showStateLayout decides how to read it.
            chatActivity.showStateLayout(backInfoBean.getData().toString());
        } else {
            Toast.makeText(chatActivity, backInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
