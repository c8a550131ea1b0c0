// Stand-in for the Easemob chat SDK's EMConversation: the messages exchanged with one peer, kept in memory in
// the order they were added.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    private final String userName;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();

    EMConversation(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public synchronized void addMessage(EMMessage message) {
        if (message != null && find(message.msgId) == null) {
            messages.add(message);
        }
    }

    synchronized EMMessage find(String msgId) {
        for (EMMessage message : messages) {
            if (message.msgId.equals(msgId)) {
                return message;
            }
        }
        return null;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(messages);
    }

}
