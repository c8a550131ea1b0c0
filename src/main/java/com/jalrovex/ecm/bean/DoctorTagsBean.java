/*
 * Serializable value holder for one tag record: display colours, a note, a name, an ordering
 * number and two Long identifiers, each with a plain getter and setter.
 */
package com.jalrovex.ecm.bean;

import java.io.Serializable;

public class DoctorTagsBean implements Serializable {
	/**
	 * Fixed so the stream version of the class does not come from the JVM's computed hash of its
	 * shape.
	 */
	private static final long serialVersionUID = 1L;
	
	private String bgColor;
	private Long doctorSid;
	private String fontColor;
	private String note;
	
	/**
	 * A primitive, so an unset order reads as 0 rather than null, unlike the Long fields.
	 */
	private int orderNum;
	private Long sid;
	private String tagName;
	
	public String getBgColor() {
		return bgColor;
	}
	public Long getDoctorSid() {
		return doctorSid;
	}
	public String getFontColor() {
		return fontColor;
	}
	public String getNote() {
		return note;
	}
	public int getOrderNum() {
		return orderNum;
	}
	public Long getSid() {
		return sid;
	}
	public String getTagName() {
		return tagName;
	}
	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}
	public void setDoctorSid(Long doctorSid) {
		this.doctorSid = doctorSid;
	}
	public void setFontColor(String fontColor) {
		this.fontColor = fontColor;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}
	public void setSid(Long sid) {
		this.sid = sid;
	}
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	

}
