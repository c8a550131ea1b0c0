// Stand-in for the Easemob chat SDK's EMMessage: one chat message with its id, sender, receiver, body, string
// attributes, send status and read state.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    /**
     * This stub has only three message kinds; the Easemob SDK's Type also has others, such as
     * VIDEO, LOCATION, FILE and CMD.
     */
    public enum Type {
        TXT, IMAGE, VOICE
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        CREATE, INPROGRESS, SUCCESS, FAIL
    }


    final Type type;
    String msgId = UUID.randomUUID().toString();
    Direct direct = Direct.SEND;
    Status status = Status.CREATE;
    String from;
    String to;
    MessageBody body;
    long msgTime = System.currentTimeMillis();
    final Map<String, String> attributes = new HashMap<String, String>();

    private EMMessage(Type type) {
        this.type = type;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type);
        message.from = EMChatManager.getInstance().getCurrentUser();
        return message;
    }

    /** The copy the receiving account gets. */
    EMMessage receivedCopy(String sender) {
        EMMessage copy = new EMMessage(type);
        copy.msgId = msgId;
        copy.direct = Direct.RECEIVE;
        copy.status = Status.SUCCESS;
        copy.from = sender;
        copy.to = to;
        copy.body = body;
        copy.attributes.putAll(attributes);
        return copy;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public String getTo() {
        return to;
    }

    public String getFrom() {
        return from;
    }

    public Direct direct() {
        return direct;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * This stub stores only String values; the Easemob SDK also has setAttribute overloads for
     * int, boolean and JSON values.
     */
    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name) throws EaseMobException {
        String value = attributes.get(name);
        if (value == null) {
            throw new EaseMobException("attribute " + name + " not found");
        }
        return value;
    }
}
