/*
 * Holds one coupon record: type, doctor icon and id, start and end dates as Strings, used flag,
 * name, service type, sid and worth value. No field is checked; int fields and sid read 0 until
 * set, and Strings read null.
 */
package com.jalrovex.ecm.bean;

public class CouponsBean {
	private int conponsType;// 优惠券类型
	private String doctorIcon;
	private String doctorSid;
	private String endDate;
	/**
	 * An int flag; nothing here limits it to 0 or 1.
	 */
	private int isUsed;
	private String name;
	private int serviceType;
	/**
	 * A primitive long, unlike the Long ids in the bx beans, so it cannot be null and reads 0
	 * until set.
	 */
	private long sid;
	private String startDate;
	/**
	 * A String, so comparing or summing values needs parsing by the caller.
	 */
	private String worthValue;

	public int getConponsType() {
		return conponsType;
	}

	public String getDoctorIcon() {
		return doctorIcon;
	}

	public String getDoctorSid() {
		return doctorSid;
	}

	public String getEndDate() {
		return endDate;
	}

	public int getIsUsed() {
		return isUsed;
	}

	public String getName() {
		return name;
	}

	public int getServiceType() {
		return serviceType;
	}

	public long getSid() {
		return sid;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getWorthValue() {
		return worthValue;
	}

	public void setConponsType(int conponsType) {
		this.conponsType = conponsType;
	}

	public void setDoctorIcon(String doctorIcon) {
		this.doctorIcon = doctorIcon;
	}

	public void setDoctorSid(String doctorSid) {
		this.doctorSid = doctorSid;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setIsUsed(int isUsed) {
		this.isUsed = isUsed;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setServiceType(int serviceType) {
		this.serviceType = serviceType;
	}

	public void setSid(long sid) {
		this.sid = sid;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setWorthValue(String worthValue) {
		this.worthValue = worthValue;
	}

}
