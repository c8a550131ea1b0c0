// Stand-in for the Easemob chat SDK's EMChatManager: a small in-memory chat service for the accounts of this
// process. login succeeds for a non-empty name and password; each account has its conversations per peer;
// sendMessage stores the message with its status and passes it to the receiving account. A message for the
// signed-in account is stored and announced with an ordered broadcast of NEW_MESSAGE_ACTION (extras "msgid",
// "from"); one for another account waits until that account logs in and is then announced with
// OFFLINE_MESSAGE_ACTION (same extras). sendAs lets another account (a doctor, in tests) send a message.
// Callbacks and listeners are called on the main thread.
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every account, conversation and waiting message in the memory of this one process, so
 * nothing survives a restart and nothing reaches another device, whereas the Easemob SDK talks to
 * its chat server and keeps conversations in a local database.
 */
public class EMChatManager {

    public static final String NEW_MESSAGE_ACTION = "com.easemob.chat.action.NEW_MESSAGE";
    public static final String OFFLINE_MESSAGE_ACTION = "com.easemob.chat.action.OFFLINE_MESSAGE";

    /** Codes this stand-in reports through EMCallBack.onError and EMConnectionListener.onDisconnected. */
    public static final int ERROR_INVALID_LOGIN = -1005;
    public static final int ERROR_NOT_LOGGED_IN = -1001;
    public static final int ERROR_NO_RECEIVER = -1002;
    public static final int ERROR_FILE_NOT_FOUND = -1003;
    public static final int ERROR_CONNECTION_CONFLICT = -1014;

    private static final EMChatManager INSTANCE = new EMChatManager();

    private final EMChatOptions chatOptions = new EMChatOptions();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
    /** account -> peer -> conversation */
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<String, Map<String, EMConversation>>();
    /** account -> messages waiting for it to log in */
    private final Map<String, List<EMMessage>> mailboxes = new HashMap<String, List<EMMessage>>();
    private String currentUser;

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }

    public String getNewMessageBroadcastAction() {
        return NEW_MESSAGE_ACTION;
    }

    public String getOfflineMessageBroadcastAction() {
        return OFFLINE_MESSAGE_ACTION;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public synchronized void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void login(final String userName, final String password, final EMCallBack callback) {
        onMain(new Runnable() {
            @Override
            public void run() {
                // Any non-empty name and password is accepted without checking that the account
                // exists or that the password matches, unlike the Easemob service, which rejects
                // unknown users and wrong passwords.
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                    if (callback != null) {
                        callback.onError(ERROR_INVALID_LOGIN, "invalid user name or password");
                    }
                    return;
                }
                List<EMMessage> waiting;
                synchronized (EMChatManager.this) {
                    currentUser = userName;
                    waiting = mailboxes.remove(userName);
                }
                if (callback != null) {
                    callback.onSuccess();
                }
                for (EMConnectionListener listener : listeners()) {
                    listener.onConnected();
                }
                if (waiting != null) {
                    for (EMMessage message : waiting) {
                        store(userName, message);
                        announce(OFFLINE_MESSAGE_ACTION, message, false);
                    }
                }
            }
        });
    }

    public synchronized void logout() {
        currentUser = null;
    }

    public synchronized EMConversation getConversation(String peer) {
        return conversationOf(currentUser, peer);
    }

    public synchronized EMMessage getMessage(String msgId) {
        Map<String, EMConversation> mine = conversations.get(String.valueOf(currentUser));
        if (mine == null || msgId == null) {
            return null;
        }
        for (EMConversation conversation : mine.values()) {
            EMMessage message = conversation.find(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    public void sendMessage(final EMMessage message, final EMCallBack callback) {
        message.status = EMMessage.Status.INPROGRESS;
        onMain(new Runnable() {
            @Override
            public void run() {
                String sender = getCurrentUser();
                int error = 0;
                String reason = null;
                if (sender == null) {
                    error = ERROR_NOT_LOGGED_IN;
                    reason = "not logged in";
                } else if (TextUtils.isEmpty(message.to)) {
                    error = ERROR_NO_RECEIVER;
                    reason = "no receiver";
                } else if (message.body instanceof FileMessageBody && !fileExists((FileMessageBody) message.body)) {
                    error = ERROR_FILE_NOT_FOUND;
                    reason = "file not found";
                }
                if (error != 0) {
                    message.status = EMMessage.Status.FAIL;
                    if (callback != null) {
                        callback.onError(error, reason);
                    }
                    return;
                }
                message.from = sender;
                if (message.body instanceof FileMessageBody) {
                    ((FileMessageBody) message.body).upload();
                }
                store(sender, message);
                if (callback != null) {
                    callback.onProgress(100, "100%");
                }
                message.status = EMMessage.Status.SUCCESS;
                if (callback != null) {
                    callback.onSuccess();
                }
                deliver(message.receivedCopy(sender));
            }
        });
    }

    /**
     * Sends message as the account from (another user of the same chat service, e.g. a doctor) to the
     * message's receipt. Returns the message id the receiver sees.
     */
    public static String sendAs(final String from, EMMessage message) {
        if (message.body instanceof FileMessageBody) {
            ((FileMessageBody) message.body).upload();
        }
        message.from = from;
        message.status = EMMessage.Status.SUCCESS;
        final EMMessage received = message.receivedCopy(from);
        onMain(new Runnable() {
            @Override
            public void run() {
                INSTANCE.deliver(received);
            }
        });
        return received.msgId;
    }

    /** The account userName signs in on another device: if it is signed in here, it is signed out (-1014). */
    public static void loginFromAnotherDevice(final String userName) {
        onMain(new Runnable() {
            @Override
            public void run() {
                synchronized (INSTANCE) {
                    if (userName == null || !userName.equals(INSTANCE.currentUser)) {
                        return;
                    }
                    INSTANCE.currentUser = null;
                }
                for (EMConnectionListener listener : INSTANCE.listeners()) {
                    listener.onDisconnected(ERROR_CONNECTION_CONFLICT);
                }
            }
        });
    }

    private void deliver(EMMessage received) {
        String receiver = received.to;
        if (receiver == null) {
            return;
        }
        boolean online;
        synchronized (this) {
            online = receiver.equals(currentUser);
            if (!online) {
                List<EMMessage> box = mailboxes.get(receiver);
                if (box == null) {
                    box = new ArrayList<EMMessage>();
                    mailboxes.put(receiver, box);
                }
                box.add(received);
            }
        }
        if (online) {
            store(receiver, received);
            announce(NEW_MESSAGE_ACTION, received, true);
        }
    }

    private synchronized void store(String account, EMMessage message) {
        String peer = account.equals(message.from) ? message.to : message.from;
        conversationOf(account, peer).addMessage(message);
    }

    private EMConversation conversationOf(String account, String peer) {
        Map<String, EMConversation> mine = conversations.get(String.valueOf(account));
        if (mine == null) {
            mine = new LinkedHashMap<String, EMConversation>();
            conversations.put(String.valueOf(account), mine);
        }
        EMConversation conversation = mine.get(peer);
        if (conversation == null) {
            conversation = new EMConversation(peer);
            mine.put(peer, conversation);
        }
        return conversation;
    }

    private void announce(String action, EMMessage message, boolean ordered) {
        Context context = EMChat.getInstance().getAppContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("msgid", message.msgId);
        intent.putExtra("from", message.from);
        if (ordered) {
            context.sendOrderedBroadcast(intent, null);
        } else {
            context.sendBroadcast(intent);
        }
    }

    private synchronized List<EMConnectionListener> listeners() {
        return new ArrayList<EMConnectionListener>(connectionListeners);
    }

    private static boolean fileExists(FileMessageBody body) {
        return body.localUrl != null && new File(body.localUrl).isFile();
    }

    /**
     * All callbacks and listeners run on the main thread here, whereas the Easemob SDK calls
     * EMCallBack from its own worker threads, so code that touches views directly in onSuccess or
     * onError can work with this stub and still fail with the SDK.
     */
    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
