/*
 * Pairs an int image value with an info String for one item; both are plain fields.
 */
package com.jalrovex.ecm.bean;

public class ChatAddOtherUiBean {
	private int imageRes;
	private String info;
	public int getImageRes() {
		return imageRes;
	}
	public String getInfo() {
		return info;
	}
	public void setImageRes(int imageRes) {
		this.imageRes = imageRes;
	}
	public void setInfo(String info) {
		this.info = info;
	}

}
