/*
 * Records one case picture: its int type code, the order it belongs to, the patient id and the
 * image URL.
 */
package com.jalrovex.ecm.bean;

public class OutpatientCasePicBean {
	/**
	 * type 照片类型
	 * orderSid 预约id
	 * userId 病人id
	 * imageUrl 病例照片
	 */
	private int type;
	/**
	 * orderSid is a primitive long, so it can never be null and reads 0 until set.
	 */
	private long orderSid;
	private String userId;
	private String imageUrl;
	public String getImageUrl() {
		return imageUrl;
	}
	public long getOrderSid() {
		return orderSid;
	}
	public int getType() {
		return type;
	}
	public String getUserId() {
		return userId;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setOrderSid(long orderSid) {
		this.orderSid = orderSid;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
