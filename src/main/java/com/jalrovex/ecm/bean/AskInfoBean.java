/*
 * Holds one question record: content, id, voice field, user id, and the related user's id and
 * name. All are Strings under snake_case names that the getters and setters repeat. Nothing is
 * checked, and any field never set stays null.
 */
package com.jalrovex.ecm.bean;

public class AskInfoBean {
	private String ask_info_content;
	private String ask_info_id;
	private String ask_info_voice;
	private String user_info_id;
	/**
	 * user_relation_id and user_relation_name are set separately; nothing here keeps the two in
	 * step.
	 */
	private String user_relation_id;
	private String user_relation_name;

	public String getAsk_info_content() {
		return ask_info_content;
	}

	public String getAsk_info_id() {
		return ask_info_id;
	}

	public String getAsk_info_voice() {
		return ask_info_voice;
	}

	public String getUser_info_id() {
		return user_info_id;
	}

	public String getUser_relation_id() {
		return user_relation_id;
	}

	public String getUser_relation_name() {
		return user_relation_name;
	}

	public void setAsk_info_content(String ask_info_content) {
		this.ask_info_content = ask_info_content;
	}

	public void setAsk_info_id(String ask_info_id) {
		this.ask_info_id = ask_info_id;
	}

	public void setAsk_info_voice(String ask_info_voice) {
		this.ask_info_voice = ask_info_voice;
	}

	public void setUser_info_id(String user_info_id) {
		this.user_info_id = user_info_id;
	}

	public void setUser_relation_id(String user_relation_id) {
		this.user_relation_id = user_relation_id;
	}

	public void setUser_relation_name(String user_relation_name) {
		this.user_relation_name = user_relation_name;
	}

}
