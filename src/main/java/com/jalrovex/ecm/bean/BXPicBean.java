/*
 * Holds one bx image entry: info text, an int type that reads 0 until set, and a Long bxSid that
 * stays null until set.
 */
package com.jalrovex.ecm.bean;

public class BXPicBean {
	private String bxImageInfo;
	private int bxImageType;
	private Long bxSid;
	public String getBxImageInfo() {
		return bxImageInfo;
	}
	public int getBxImageType() {
		return bxImageType;
	}
	public Long getBxSid() {
		return bxSid;
	}
	public void setBxImageInfo(String bxImageInfo) {
		this.bxImageInfo = bxImageInfo;
	}
	public void setBxImageType(int bxImageType) {
		this.bxImageType = bxImageType;
	}
	public void setBxSid(Long bxSid) {
		this.bxSid = bxSid;
	}
	
}
