package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.utils.OnCompressListener;

import java.io.File;

/**
 * After compression, sends the compressed file as an image message. Start and error events are
 * ignored.
 */
class ChatCompressCallback implements OnCompressListener {

    final ChatActivity chatActivity;

    ChatCompressCallback(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onError(Throwable arg0) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        chatActivity.sendImageMessage(file.getPath());
    }
}
