/*
 * Holds one home-screen entry with an image URL, note, order number, event code and link URL, each
 * in a private field with a getter and setter.
 */
package com.jalrovex.ecm.bean;

import java.io.Serializable;

public class AppHomeADBean implements Serializable{
	/**
	 * Fixed at 1, so the serialized form keeps the same id as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String imageUrl;
	private String note;
	private int orderNum;
	private int event;
	private String url;
	
	public int getEvent() {
		return event;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getNote() {
		return note;
	}
	public int getOrderNum() {
		return orderNum;
	}
	public String getUrl() {
		return url;
	}
	public void setEvent(int event) {
		this.event = event;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
}
