/*
 * Holds one locally stored chat message. Five old_ fields match MessageBean's fields by name,
 * alongside a wider set of msg_ fields, identifiers, timestamps, and links to the user, doctor,
 * ask record and relation. Every value except id is text and passes through its getter and setter
 * unchanged. java.lang.String and String in these declarations are the same type.
 */
package com.jalrovex.ecm.bean;

/**
 * 聊天记录本地数据
 */
public class MessageLocationBean {
	/**
	 * The old_ fields sit beside the msg_ fields with no link between them in code. Setting
	 * old_type, for example, leaves msg_type untouched.
	 */
	private String old_type;
	private String user_relation_id;
	private String old_image_path;
	private String old_voice_url;
	private String old_message_content;
	private String old_where;
	// 自增字段
	private java.lang.Integer id;
	/** 发送消息方图图号(主键) */
	private String from;
	/** 消息体 */
	private String msg_msg;
	/** 消息类型 */
	private String msg_type;
	/** 消息链接 */
	private String msg_url;
	/** 消息文件名 */
	private String msg_filename;
	/**
	 * msg_thumb is kept apart from msg_url, and nothing here derives one from the other.
	 */
	private String msg_thumb;
	/**
	 * msg_length, msg_width and msg_height are text, so a size such as "320" must be parsed before
	 * it is used as a number.
	 */
	private java.lang.String msg_length;
	/**
	 * Stored and returned as plain text, with no encoding in this class.
	 */
	private java.lang.String msg_secret;
	private java.lang.String msg_width;
	private java.lang.String msg_height;
	/**
	 * uuid, msg_id and id are three separate identifiers. None is generated or checked for
	 * uniqueness in this class.
	 */
	private java.lang.String uuid;
	private java.lang.String msg_id;
	private java.lang.String chat_type;
	/**
	 * created, modified and timestamp are text rather than Date or long, so ordering messages by
	 * them needs parsing. String order matches time order only when every value has the same
	 * fixed-width format.
	 */
	private java.lang.String created;
	private java.lang.String modified;
	private java.lang.String timestamp;
	/**
	 * A text flag, so it is tested by string comparison; an unset value reads as null, not false.
	 */
	private java.lang.String isfromserver;
	/**
	 * The three *_info_id fields link the message to other records by key only. This class does
	 * not check that they exist or that they agree with from and to.
	 */
	private String user_info_id;
	private String doctor_info_id;
	private String ask_info_id;
	private String to;
	/**
	 * Kept separately from msg_type and chat_type; the three are not cross-checked.
	 */
	private String hx_type;

	public java.lang.String getAsk_info_id() {
		return ask_info_id;
	}

	public java.lang.String getChat_type() {
		return chat_type;
	}

	public java.lang.String getCreated() {
		return created;
	}

	public java.lang.String getDoctor_info_id() {
		return doctor_info_id;
	}

	public java.lang.String getFrom() {
		return from;
	}

	public String getHx_type() {
		return hx_type;
	}

	/**
	 * Returns null until setId is called, so unboxing it to an int without a check throws
	 * NullPointerException.
	 */
	public java.lang.Integer getId() {
		return id;
	}

	public java.lang.String getIsfromserver() {
		return isfromserver;
	}

	public java.lang.String getModified() {
		return modified;
	}

	public java.lang.String getMsg_filename() {
		return msg_filename;
	}

	public java.lang.String getMsg_height() {
		return msg_height;
	}

	public java.lang.String getMsg_id() {
		return msg_id;
	}

	public java.lang.String getMsg_length() {
		return msg_length;
	}

	public java.lang.String getMsg_msg() {
		return msg_msg;
	}

	public java.lang.String getMsg_secret() {
		return msg_secret;
	}

	public java.lang.String getMsg_thumb() {
		return msg_thumb;
	}

	public java.lang.String getMsg_type() {
		return msg_type;
	}

	public java.lang.String getMsg_url() {
		return msg_url;
	}

	public java.lang.String getMsg_width() {
		return msg_width;
	}

	public String getOld_image_path() {
		return old_image_path;
	}

	public String getOld_message_content() {
		return old_message_content;
	}

	public String getOld_type() {
		return old_type;
	}

	public String getOld_voice_url() {
		return old_voice_url;
	}

	public String getOld_where() {
		return old_where;
	}

	public java.lang.String getTimestamp() {
		return timestamp;
	}

	public java.lang.String getTo() {
		return to;
	}

	public String getUser_info_id() {
		return user_info_id;
	}

	public String getUser_relation_id() {
		return user_relation_id;
	}

	public java.lang.String getUuid() {
		return uuid;
	}

	public void setAsk_info_id(java.lang.String ask_info_id) {
		this.ask_info_id = ask_info_id;
	}

	public void setChat_type(java.lang.String chat_type) {
		this.chat_type = chat_type;
	}

	public void setCreated(java.lang.String created) {
		this.created = created;
	}

	public void setDoctor_info_id(java.lang.String doctor_info_id) {
		this.doctor_info_id = doctor_info_id;
	}

	public void setFrom(java.lang.String from) {
		this.from = from;
	}

	public void setHx_type(String hx_type) {
		this.hx_type = hx_type;
	}

	public void setId(java.lang.Integer id) {
		this.id = id;
	}

	public void setIsfromserver(java.lang.String isfromserver) {
		this.isfromserver = isfromserver;
	}

	public void setModified(java.lang.String modified) {
		this.modified = modified;
	}

	public void setMsg_filename(java.lang.String msg_filename) {
		this.msg_filename = msg_filename;
	}

	public void setMsg_height(java.lang.String msg_height) {
		this.msg_height = msg_height;
	}

	public void setMsg_id(java.lang.String msg_id) {
		this.msg_id = msg_id;
	}

	public void setMsg_length(java.lang.String msg_length) {
		this.msg_length = msg_length;
	}

	public void setMsg_msg(java.lang.String msg_msg) {
		this.msg_msg = msg_msg;
	}

	public void setMsg_secret(java.lang.String msg_secret) {
		this.msg_secret = msg_secret;
	}

	public void setMsg_thumb(java.lang.String msg_thumb) {
		this.msg_thumb = msg_thumb;
	}

	public void setMsg_type(java.lang.String msg_type) {
		this.msg_type = msg_type;
	}

	public void setMsg_url(java.lang.String msg_url) {
		this.msg_url = msg_url;
	}

	public void setMsg_width(java.lang.String msg_width) {
		this.msg_width = msg_width;
	}

	public void setOld_image_path(String old_image_path) {
		this.old_image_path = old_image_path;
	}

	public void setOld_message_content(String old_message_content) {
		this.old_message_content = old_message_content;
	}

	public void setOld_type(String old_type) {
		this.old_type = old_type;
	}

	public void setOld_voice_url(String old_voice_url) {
		this.old_voice_url = old_voice_url;
	}

	public void setOld_where(String old_where) {
		this.old_where = old_where;
	}

	public void setTimestamp(java.lang.String timestamp) {
		this.timestamp = timestamp;
	}

	public void setTo(java.lang.String to) {
		this.to = to;
	}

	public void setUser_info_id(String user_info_id) {
		this.user_info_id = user_info_id;
	}

	public void setUser_relation_id(String user_relation_id) {
		this.user_relation_id = user_relation_id;
	}

	public void setUuid(java.lang.String uuid) {
		this.uuid = uuid;
	}

}
