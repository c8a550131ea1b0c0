/*
 * Describes one entry with a Long key, name, icon, info URL, picture and an int isrecommend flag,
 * all passed through plain getters and setters.
 */
package com.jalrovex.ecm.bean;

public class MoreServerBean {
	private Long sid;
	private String name;
	private String icon;
	private String infoUrl;
	private String showPic;
	/**
	 * Defaults to 0 when never set, while sid stays null. This class assigns no meaning to
	 * particular isrecommend values.
	 */
	private int isrecommend;
	public String getIcon() {
		return icon;
	}
	public String getInfoUrl() {
		return infoUrl;
	}
	public int getIsrecommend() {
		return isrecommend;
	}
	public String getName() {
		return name;
	}
	public String getShowPic() {
		return showPic;
	}
	public Long getSid() {
		return sid;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setInfoUrl(String infoUrl) {
		this.infoUrl = infoUrl;
	}
	public void setIsrecommend(int isrecommend) {
		this.isrecommend = isrecommend;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setShowPic(String showPic) {
		this.showPic = showPic;
	}
	public void setSid(Long sid) {
		this.sid = sid;
	}
}
