package com.jalrovex.ecm.bean;

import com.google.gson.JsonElement;

/**
 * The reply envelope of every endpoint: code ("1" ok, "3" token problem), msg and data.
 */
public class BackInfoBean {
	private String code;
	private String msg;
	/** Kept as parsed JSON so that a string, a number, a list or an object all read back as text. */
	private JsonElement data;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * A JSON string or number comes back as its text, a list or object as its JSON text, a
	 * missing or null data as null.
	 */
	public Object getData() {
		if (data == null || data.isJsonNull()) {
			return null;
		}
		if (data.isJsonPrimitive()) {
			return data.getAsString();
		}
		return data.toString();
	}
}
