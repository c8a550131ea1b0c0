/*
 * Gson type token for List<MyMessageInfoBean>, used when MessageCallback's request fails to parse
 * the cached message JSON.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.MyMessageInfoBean;

import java.util.List;

class ErrorMessageListToken extends TypeToken<List<MyMessageInfoBean>> {
	final MessageCallback callback;

	ErrorMessageListToken(MessageCallback callback) {
		this.callback = callback;
	}
}
