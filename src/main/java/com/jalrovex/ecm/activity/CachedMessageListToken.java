/*
 * Gson type token for List<MyMessageInfoBean>, used by MessageCallback to read cached messages
 * after a non-success response code.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.MyMessageInfoBean;

import java.util.List;

//缓存的
class CachedMessageListToken extends TypeToken<List<MyMessageInfoBean>> {
	final MessageCallback callback;

	CachedMessageListToken(MessageCallback callback) {
		this.callback = callback;
	}
}
