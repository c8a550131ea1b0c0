/*
 * Holds one bx subscription: hospital name and Long id, its own Long sid, an int state and a user
 * id. subscribeTime is a String, unlike the Date fields of BXOrderBean, so any parsing is left to
 * callers.
 */
package com.jalrovex.ecm.bean;

public class BXSubscribeBean {
	private String hospitalName;
	private Long hospitalSid;
	private Long sid;
	/**
	 * Reads 0 until set; no range is enforced.
	 */
	private int subscribeState;
	private String subscribeTime;
	private String userId;
	public String getHospitalName() {
		return hospitalName;
	}
	public Long getHospitalSid() {
		return hospitalSid;
	}
	public Long getSid() {
		return sid;
	}
	public int getSubscribeState() {
		return subscribeState;
	}
	public String getSubscribeTime() {
		return subscribeTime;
	}
	public String getUserId() {
		return userId;
	}
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	public void setHospitalSid(Long hospitalSid) {
		this.hospitalSid = hospitalSid;
	}
	public void setSid(Long sid) {
		this.sid = sid;
	}
	public void setSubscribeState(int subscribeState) {
		this.subscribeState = subscribeState;
	}
	public void setSubscribeTime(String subscribeTime) {
		this.subscribeTime = subscribeTime;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	
}
