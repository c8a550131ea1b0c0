package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.utils.OnCompressListener;

import java.io.File;

/**
 * After compression, sends the compressed file as an image message. A failed compression closes
 * the progress dialog; the start event is ignored.
 */
class ChatCompressCallback implements OnCompressListener {

    final ChatActivity chatActivity;

    ChatCompressCallback(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onError(Throwable arg0) {
        chatActivity.progressDialog.closeDialog();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        chatActivity.sendImageMessage(file.getPath());
    }
}
