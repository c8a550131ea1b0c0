/*
 * Handles the end of an image compression for ChatActivity. A compressed file is sent as an image
 * message and a failure closes the progress dialog. Both outcomes delete the file at
 * Config.FILE_IMAGE_DETAIL, while the start event needs no action.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.OnCompressListener;

import java.io.File;

class ChatCompressDeleteCallback implements OnCompressListener {

    final ChatActivity chatActivity;

    ChatCompressDeleteCallback(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onError(Throwable arg0) {
        chatActivity.progressDialog.closeDialog();
        MyCommonUtils.deleteFile(Config.FILE_IMAGE_DETAIL.getPath());
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        chatActivity.sendImageMessage(file.getPath());
        // The deletion runs after sending, or when compression fails.
        MyCommonUtils.deleteFile(Config.FILE_IMAGE_DETAIL.getPath());
    }
}
