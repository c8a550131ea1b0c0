/*
 * Describes one tag: its sid, name, background and text colors as strings, and an int background
 * resource.
 */
package com.jalrovex.ecm.bean;

public class TagBean {
	private Long sid;
	private String tagName;
	private String tagBgColor;
	private String tagTextColor;
	/**
	 * A primitive int, so it reads 0 when never set. Callers cannot tell that apart from an
	 * explicit 0, and nothing here chooses between it and tagBgColor.
	 */
	private int tagBgRes;
	/**
	 * Boxed Long, so it is null until setSid runs.
	 */
	public Long getSid() {
		return sid;
	}
	public String getTagBgColor() {
		return tagBgColor;
	}
	public int getTagBgRes() {
		return tagBgRes;
	}
	public String getTagName() {
		return tagName;
	}
	public String getTagTextColor() {
		return tagTextColor;
	}
	public void setSid(Long sid) {
		this.sid = sid;
	}
	public void setTagBgColor(String tagBgColor) {
		this.tagBgColor = tagBgColor;
	}
	public void setTagBgRes(int tagBgRes) {
		this.tagBgRes = tagBgRes;
	}
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	public void setTagTextColor(String tagTextColor) {
		this.tagTextColor = tagTextColor;
	}


}
