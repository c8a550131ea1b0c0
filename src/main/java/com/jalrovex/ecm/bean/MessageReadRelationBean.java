/*
 * Tracks an unread-message count for each user and relation key, together with the ask record and
 * ask type it belongs to, all as text.
 */
package com.jalrovex.ecm.bean;

/**
 * 更新消息是否已读的表
 */
public class MessageReadRelationBean {
	/** 图图号（主键） */
	private String user_info_id;
	/** 普通咨询（个人数 + 亲情数）（主键） */
	private String user_relation_id;
	/** 未读消息数 */
	private String noreadnum;
	private String ask_info_id;
	/** 
	 * 免费咨询类型：1 是自由提问,0 是指定医生 
	 */
	private String ask_type;
	
	
	
	public String getAsk_info_id() {
		return ask_info_id;
	}
	/**
	 * Returns the raw text, so checks must compare against "1" or "0" as strings.
	 */
	public String getAsk_type() {
		return ask_type;
	}
	/**
	 * The count is text, so incrementing it means parsing "3" to 3, adding 1 and storing "4". A
	 * null or non-numeric value makes Integer.parseInt throw.
	 */
	public String getNoreadnum() {
		return noreadnum;
	}
	public String getUser_info_id() {
		return user_info_id;
	}
	public String getUser_relation_id() {
		return user_relation_id;
	}
	public void setAsk_info_id(String ask_info_id) {
		this.ask_info_id = ask_info_id;
	}
	public void setAsk_type(String ask_type) {
		this.ask_type = ask_type;
	}

	public void setNoreadnum(String noreadnum) {
		this.noreadnum = noreadnum;
	}
	public void setUser_info_id(String user_info_id) {
		this.user_info_id = user_info_id;
	}
	public void setUser_relation_id(String user_relation_id) {
		this.user_relation_id = user_relation_id;
	}
}
