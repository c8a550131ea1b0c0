/*
 * Gson type token for List<MyMessageInfoBean>, used by MessageCallback to parse fresh messages
 * from a success response.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.MyMessageInfoBean;

import java.util.List;

class MessageListToken extends TypeToken<List<MyMessageInfoBean>> {
	final MessageCallback callback;

	MessageListToken(MessageCallback callback) {
		this.callback = callback;
	}
}
