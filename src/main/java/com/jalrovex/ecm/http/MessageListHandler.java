/*
 * Adds no behaviour: it is a MessageResultHandler built from the same user id, callback and
 * context.
 */
package com.jalrovex.ecm.http;

import android.content.Context;

import com.jalrovex.ecm.callback2.DateFinishCallback;

/**
 * UserApi's name for MessageResultHandler.
 */
class MessageListHandler extends MessageResultHandler {
    MessageListHandler(String userId, DateFinishCallback callback, Context context) {
        super(userId, callback, context);
    }
}
