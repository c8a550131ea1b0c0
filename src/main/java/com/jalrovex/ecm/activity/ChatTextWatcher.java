/*
 * Keeps the ChatActivity input area in step with typing. The message list stays scrolled to its
 * last item before and after each edit, and the extra options grid is hidden on every change. The
 * send button replaces the add-more button whenever the text is non-empty.
 */
package com.jalrovex.ecm.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ChatTextWatcher implements TextWatcher {

    final ChatActivity chatActivity;

    ChatTextWatcher(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void afterTextChanged(Editable edit) {
        chatActivity.msgListView.
                setSelection(chatActivity.messages.size() - 1);
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
        chatActivity.msgListView.
                setSelection(chatActivity.messages.size() - 1);
    }

    @Override
    public void onTextChanged(CharSequence edit, int arg1, int arg2, int arg3) {
        chatActivity.addOtherGrid.setVisibility(View.GONE);
        // One character is enough to show send, and clearing the box brings add-more back.
        if (edit.length() >= 1) {
            chatActivity.sendButton.setVisibility(View.VISIBLE);
            chatActivity.addMoreButton.setVisibility(View.GONE);
        } else {
            chatActivity.sendButton.setVisibility(View.GONE);
            chatActivity.addMoreButton.setVisibility(View.VISIBLE);
        }
    }
}
