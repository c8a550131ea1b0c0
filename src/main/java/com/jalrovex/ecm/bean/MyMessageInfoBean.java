/*
 * Holds one chat message row as text fields covering identity, content, media details, timing,
 * sender and recipient, plus keys into the user, doctor, relation and ask records. Every value is
 * stored and returned unchanged. The sender, recipient and timestamp fields carry a leading
 * underscore, and their accessors keep it (get_from, set_to), so bean-style tools see the property
 * names _from, _to and _timestamp.
 */
package com.jalrovex.ecm.bean;

/**
 * 消息实体类
 */
public class MyMessageInfoBean {
	/** 主键ID */
	private String uuid;
	/** 聊天类别 */
	private String chat_type;
	/** 消息体 */
	private String msg_content;
	/** 消息类型 */
	private String msg_type;
	/** 消息链接 */
	private String msg_url;
	/** 消息缩略图 */
	private String msg_thumb;
	/** 消息时长 */
	private String msg_length;
	/** 消息加密串 */
	private String msg_secret;
	/** 时间戳 */
	private String _timestamp;
	/** 消息ID */
	private String msg_id;
	/** 扩展属性 */
	private String type;
	/** spring_user_relation表主键 */
	private String user_relation_id;
	/** 创建时间 */
	private String created;
	/** 消息来源 */
	private String _from;
	/**
	 * Like created, this is text, so time ordering needs parsing unless all values share one
	 * fixed-width format.
	 */
	private String modified;
	/** 文件真实名 */
	private String msg_filename;
	/** user_info表主键 */
	private String user_info_id;
	/** doctor_info表主键 */
	private String doctor_info_id;
	/** 所属资讯 */
	private String ask_info_id;

	/**
	 * Kept apart from _from; nothing here checks that sender and recipient differ.
	 */
	private String _to;
	


	public String getAsk_info_id() {
		return ask_info_id;
	}

	public String getChat_type() {
		return chat_type;
	}

	public String getCreated() {
		return created;
	}

	public String getDoctor_info_id() {
		return doctor_info_id;
	}

	public String getModified() {
		return modified;
	}

	/**
	 * Several names differ from MessageLocationBean, such as msg_content against msg_msg and _from
	 * against from. Copying between the two classes by matching property name therefore skips
	 * those fields.
	 */
	public String getMsg_content() {
		return msg_content;
	}

	public String getMsg_filename() {
		return msg_filename;
	}

	public String getMsg_id() {
		return msg_id;
	}

	/**
	 * Returns text, so a length such as "15" must be parsed before it is used as a number.
	 */
	public String getMsg_length() {
		return msg_length;
	}

	/**
	 * Returned exactly as set, with no decoding in this class.
	 */
	public String getMsg_secret() {
		return msg_secret;
	}

	public String getMsg_thumb() {
		return msg_thumb;
	}

	public String getMsg_type() {
		return msg_type;
	}

	public String getMsg_url() {
		return msg_url;
	}

	public String getType() {
		return type;
	}

	public String getUser_info_id() {
		return user_info_id;
	}

	/**
	 * Held as text like the other keys; this class does not enforce any link to the table it
	 * names.
	 */
	public String getUser_relation_id() {
		return user_relation_id;
	}

	public String getUuid() {
		return uuid;
	}

	public String get_from() {
		return _from;
	}

	public String get_timestamp() {
		return _timestamp;
	}

	public String get_to() {
		return _to;
	}

	public void setAsk_info_id(String ask_info_id) {
		this.ask_info_id = ask_info_id;
	}

	public void setChat_type(String chat_type) {
		this.chat_type = chat_type;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public void setDoctor_info_id(String doctor_info_id) {
		this.doctor_info_id = doctor_info_id;
	}

	public void setModified(String modified) {
		this.modified = modified;
	}

	public void setMsg_content(String msg_content) {
		this.msg_content = msg_content;
	}

	public void setMsg_filename(String msg_filename) {
		this.msg_filename = msg_filename;
	}

	public void setMsg_id(String msg_id) {
		this.msg_id = msg_id;
	}

	public void setMsg_length(String msg_length) {
		this.msg_length = msg_length;
	}

	public void setMsg_secret(String msg_secret) {
		this.msg_secret = msg_secret;
	}

	public void setMsg_thumb(String msg_thumb) {
		this.msg_thumb = msg_thumb;
	}

	public void setMsg_type(String msg_type) {
		this.msg_type = msg_type;
	}

	public void setMsg_url(String msg_url) {
		this.msg_url = msg_url;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUser_info_id(String user_info_id) {
		this.user_info_id = user_info_id;
	}

	public void setUser_relation_id(String user_relation_id) {
		this.user_relation_id = user_relation_id;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void set_from(String _from) {
		this._from = _from;
	}

	public void set_timestamp(String _timestamp) {
		this._timestamp = _timestamp;
	}

	public void set_to(String _to) {
		this._to = _to;
	}

}
