/*
 * Runs on behalf of ImageSendCallback, reaching ChatActivity through its chatActivity field, and
 * turns an image path and message id into a MessageLocationBean. The bean is appended to the
 * in-memory messages list and written through messageDao. Only then is a new MessageAdapter built,
 * so the adapter includes the new row. Last, the input box is cleared and the progress dialog
 * closed.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.MessageAdapter;
import com.jalrovex.ecm.bean.MessageLocationBean;

/**
 * Records a locally sent image message. It adds the message to the list and the store, then
 * rebuilds the chat view with the new message selected, keeping the user's own avatar.
 */
class ChatSendImageTask implements Runnable {

    final ImageSendCallback chatSendImageOwner;

    private final String imagePath;
    private final String msgId;

    ChatSendImageTask(ImageSendCallback chatSendImageOwner, String imagePath, String msgId) {
        this.chatSendImageOwner = chatSendImageOwner;
        this.imagePath = imagePath;
        this.msgId = msgId;
    }

    @Override
    public void run() {
        MessageLocationBean home = new MessageLocationBean();
        // The current input text is stored with the image message and read before the box is
        // cleared at the end.
        home.setOld_message_content(chatSendImageOwner.chatActivity.inputEdit.getText().toString());
        // Every image this task records gets "0" for both the where and isfromserver fields.
        home.setOld_where("0");
        home.setOld_type("image");
        home.setOld_image_path(imagePath);

        home.setTo(chatSendImageOwner.chatActivity.hxId);
        home.setFrom(chatSendImageOwner.chatActivity.hxUsername);

        home.setAsk_info_id(chatSendImageOwner.chatActivity.askInfoId);
        home.setUser_info_id(chatSendImageOwner.chatActivity.userInfoId);
        home.setUser_relation_id(chatSendImageOwner.chatActivity.userRelationId);
        home.setDoctor_info_id(chatSendImageOwner.chatActivity.doctorInfoId);

        home.setIsfromserver("0");
        home.setMsg_id(msgId);

        chatSendImageOwner.chatActivity.messages.add(home);
        chatSendImageOwner.chatActivity.messageDao.insertMessage(home);
        chatSendImageOwner.chatActivity.messageAdapter = new MessageAdapter(chatSendImageOwner.chatActivity,
                chatSendImageOwner.chatActivity.messages,
                chatSendImageOwner.chatActivity.iconUrl,
                chatSendImageOwner.chatActivity.contactName,
                chatSendImageOwner.chatActivity.doctorInfoId,
                chatSendImageOwner.chatActivity.doctorSid,
                chatSendImageOwner.chatActivity.userState);
        // A fresh adapter does not carry earlier settings, so the max image size and right avatar
        // URL are applied again before it is attached.
        chatSendImageOwner.chatActivity.messageAdapter.setMaxImageSize(
                chatSendImageOwner.chatActivity.
                        getResources().
                        getDimensionPixelSize(R.dimen.chat_activity_max_image_height), 0);
        chatSendImageOwner.chatActivity.messageAdapter.setRightAvatarUrl(chatSendImageOwner.chatActivity.pendingValue);
        chatSendImageOwner.chatActivity.msgListView.setAdapter(chatSendImageOwner.chatActivity.messageAdapter);
        // Selecting messages.size() - 1 scrolls to the new image, so with 5 messages index 4 is
        // selected.
        chatSendImageOwner.chatActivity.msgListView.
                setSelection(chatSendImageOwner.chatActivity.messages.size() - 1);
        chatSendImageOwner.chatActivity.inputEdit.setText("");
        chatSendImageOwner.chatActivity.progressDialog.closeDialog();
    }
}
