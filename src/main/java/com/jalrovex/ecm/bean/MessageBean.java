/*
 * Holds one chat entry as five unchecked text fields: type, image path, voice URL, content and
 * where.
 */
package com.jalrovex.ecm.bean;

/**
 * 聊天记录
 */
public class MessageBean {
	private String type;
	private String image_path;
	private String voice_url;
	private String message_content;
	/**
	 * where is an ordinary field name here. Its values are not interpreted in this class, and an
	 * unset one reads as null.
	 */
	private String where;

	public String getImage_path() {
		return image_path;
	}

	public String getMessage_content() {
		return message_content;
	}

	public String getType() {
		return type;
	}

	public String getVoice_url() {
		return voice_url;
	}

	public String getWhere() {
		return where;
	}

	public void setImage_path(String image_path) {
		this.image_path = image_path;
	}

	public void setMessage_content(String message_content) {
		this.message_content = message_content;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setVoice_url(String voice_url) {
		this.voice_url = voice_url;
	}

	public void setWhere(String where) {
		this.where = where;
	}
}
