/*
 * Wraps one picture string for a user's ask, stored and returned unchanged.
 */
package com.jalrovex.ecm.bean;

public class UserAskPicBean {
	private String user_ask_pic;

	public String getUser_ask_pic() {
		return user_ask_pic;
	}

	public void setUser_ask_pic(String user_ask_pic) {
		this.user_ask_pic = user_ask_pic;
	}
}
