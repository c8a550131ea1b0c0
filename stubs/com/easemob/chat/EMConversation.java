// Stand-in for the Easemob chat SDK's EMConversation: the messages exchanged with one peer, kept in memory in
// the order they were added, with the count of unread received messages.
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

    public synchronized int getMsgCount() {
        return messages.size();
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.unread = false;
        }
    }

    /** Up to pageSize messages older than startMsgId, oldest first (the newest ones when startMsgId is null). */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = messages.size();
        if (startMsgId != null) {
            EMMessage start = find(startMsgId);
            end = start == null ? 0 : messages.indexOf(start);
        }
        int begin = Math.max(0, end - Math.max(0, pageSize));
        return new ArrayList<EMMessage>(messages.subList(begin, end));
    }
}
