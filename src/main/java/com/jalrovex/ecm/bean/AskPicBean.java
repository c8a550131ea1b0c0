/*
 * Links a picture String to a question id with an int type code that reads 0 until set;
 * Serializable with a fixed id.
 */
package com.jalrovex.ecm.bean;

import java.io.Serializable;

public class AskPicBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private String ask_info_id;
	private int type;
	private String user_ask_pic;

	public String getAsk_info_id() {
		return ask_info_id;
	}

	public int getType() {
		return type;
	}

	public String getUser_ask_pic() {
		return user_ask_pic;
	}

	public void setAsk_info_id(String ask_info_id) {
		this.ask_info_id = ask_info_id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUser_ask_pic(String user_ask_pic) {
		this.user_ask_pic = user_ask_pic;
	}

}
