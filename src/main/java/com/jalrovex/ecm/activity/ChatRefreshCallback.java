/*
 * Handles a reply for ChatActivity whose data becomes the avatar on the user's own messages. The
 * progress dialog is closed on every outcome. On error it closes at once, and on success it closes
 * after either the adapter refresh or the message toast.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

/**
 * Stores the returned data in pendingValue and uses it as the right-side avatar URL, then redraws the
 * list.
 */
class ChatRefreshCallback implements ResultCallback {

    final ChatActivity chatActivity;

    ChatRefreshCallback(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void Error(String json) {
        chatActivity.progressDialog.closeDialog();
    }

    @Override
    public void Success(String json) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        BackInfoBean backInfoBean = gson.fromJson(json, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            // Keeping the value in pendingValue lets ChatSendImageTask apply the same avatar when
            // it rebuilds the adapter.
            chatActivity.pendingValue = backInfoBean.getData().toString();
            chatActivity.messageAdapter.setRightAvatarUrl(chatActivity.pendingValue);
            chatActivity.messageAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(chatActivity, backInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
        chatActivity.progressDialog.closeDialog();
    }
}
