/*
 * Holds a count, a service type and two ids as primitives with plain accessors. Since none is a
 * wrapper type, an unset field reads 0 rather than null, and leftTimes accepts a negative value
 * without complaint.
 */
package com.jalrovex.ecm.bean;

public class DoctorCouponsAccountInfo {
	private int leftTimes;
	private int serviceType;
	private long sid;
	private long userSid;

	public int getLeftTimes() {
		return leftTimes;
	}

	public int getServiceType() {
		return serviceType;
	}

	public long getSid() {
		return sid;
	}

	public long getUserSid() {
		return userSid;
	}

	public void setLeftTimes(int leftTimes) {
		this.leftTimes = leftTimes;
	}

	public void setServiceType(int serviceType) {
		this.serviceType = serviceType;
	}

	public void setSid(long sid) {
		this.sid = sid;
	}

	public void setUserSid(long userSid) {
		this.userSid = userSid;
	}

}
