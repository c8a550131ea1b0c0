package com.jalrovex.ecm.http;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.MessageLocationBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.callback2.DateFinishCallback;
import com.jalrovex.ecm.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the message sync after login: the chat messages the server kept for this user. They
 * are marked as coming from the server, each gets its side (old_where "0" sent by this chat user,
 * "1" received), and the list goes to the callback. The callback is always called, with an empty
 * list when the sync failed, so that the login flow goes on.
 */
class MessageResultHandler implements ResultCallback {
    private final String userId;
    private final DateFinishCallback callback;
    private final Context context;

    MessageResultHandler(String userId, DateFinishCallback callback, Context context) {
        this.userId = userId;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void Success(String result) {
        List<MessageLocationBean> messages = new ArrayList<MessageLocationBean>();
        try {
            Gson gson = new Gson();
            BackInfoBean back = gson.fromJson(result, BackInfoBean.class);
            if (back != null && "1".equals(back.getCode()) && back.getData() != null
                    && !back.getData().toString().equals("")) {
                List<MessageLocationBean> list = gson.fromJson(back.getData().toString(),
                        new TypeToken<List<MessageLocationBean>>() {
                        }.getType());
                if (list != null) {
                    messages = list;
                }
            }
        } catch (JsonParseException e) {
            MyLog.e("MessageResultHandler", "unreadable reply: " + e);
        }
        for (MessageLocationBean message : messages) {
            if (message.getIsfromserver() == null || message.getIsfromserver().equals("")) {
                message.setIsfromserver("1");
            }
            if (message.getOld_where() == null || message.getOld_where().equals("")) {
                message.setOld_where(userId != null && userId.equals(message.getFrom()) ? "0" : "1");
            }
        }
        callback.getDateFinish(messages);
    }

    @Override
    public void Error(String error) {
        MyLog.e("MessageResultHandler", "message sync failed: " + error);
        callback.getDateFinish(new ArrayList<MessageLocationBean>());
    }
}
