/*
 * Holds one order row as plain mutable fields, each with a getter and a setter. No method checks,
 * converts or derives anything, so whatever a caller sets is returned unchanged. The int fields
 * start at 0 and every reference field at null until set. Unlike the other beans here, this class
 * does not implement Serializable.
 */
package com.jalrovex.ecm.bean;

import java.util.Date;

public class MyOrderNewBean {
	
	/** 信息ID */
	private String askInfoId;
	
	/** 名字 */
	private String name;
	
	/** 头像 */
	private String doctorIcon;
	
	/** 职称 */
	private String jobPosition;
	
	/** 科室 */
	private String officeHospital;
	
	/** 价格 */
	private String money;
	
	/** 订单状态 */
	private int orderState;

	/** 订单号 */
	private String orderId;

	/** 剩余可免费追加的次数 */
	private int leftCouponsNum;
	
	/**
	 * Kept as a String while the similar ispay flag is an int, so callers must compare it as text,
	 * not numerically.
	 */
	private String isevaluate;
	
	private String infoType;
	
	/**
	 * A primitive int, so a bean that was never given a value reads 0 and cannot be told apart
	 * from one explicitly set to 0.
	 */
	private int ispay;
	
	/**
	 * Holds the caller's Date object itself rather than a copy, both here and through the getter
	 * and setter below.
	 */
	private Date infoDate;
	
	/** 是否可分享 */
	private String isCanShare;

	/** 医生id **/
	private String doctorInfoId;

	/** 用户id **/
	private String userInfoId;

	public String getAskInfoId() {
		return askInfoId;
	}

	public String getDoctorIcon() {
		return doctorIcon;
	}

	public String getDoctorInfoId() {
		return doctorInfoId;
	}

	/**
	 * Returns the stored Date object, so changing it through its own setters also changes this
	 * bean's value.
	 */
	public Date getInfoDate() {
		return infoDate;
	}

	public String getInfoType() {
		return infoType;
	}

	public String getIsCanShare() {
		return isCanShare;
	}

	public String getIsevaluate() {
		return isevaluate;
	}

	public int getIspay() {
		return ispay;
	}

	public String getJobPosition() {
		return jobPosition;
	}

	public int getLeftCouponsNum() {
		return leftCouponsNum;
	}

	public String getMoney() {
		return money;
	}

	public String getName() {
		return name;
	}

	public String getOfficeHospital() {
		return officeHospital;
	}

	public String getOrderId() {
		return orderId;
	}

	public int getOrderState() {
		return orderState;
	}

	public String getUserInfoId() {
		return userInfoId;
	}

	public void setAskInfoId(String askInfoId) {
		this.askInfoId = askInfoId;
	}

	public void setDoctorIcon(String doctorIcon) {
		this.doctorIcon = doctorIcon;
	}

	public void setDoctorInfoId(String doctorInfoId) {
		this.doctorInfoId = doctorInfoId;
	}

	public void setInfoDate(Date infoDate) {
		this.infoDate = infoDate;
	}

	public void setInfoType(String infoType) {
		this.infoType = infoType;
	}

	public void setIsCanShare(String isCanShare) {
		this.isCanShare = isCanShare;
	}

	public void setIsevaluate(String isevaluate) {
		this.isevaluate = isevaluate;
	}

	public void setIspay(int ispay) {
		this.ispay = ispay;
	}

	public void setJobPosition(String jobPosition) {
		this.jobPosition = jobPosition;
	}

	public void setLeftCouponsNum(int leftCouponsNum) {
		this.leftCouponsNum = leftCouponsNum;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOfficeHospital(String officeHospital) {
		this.officeHospital = officeHospital;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderState(int orderState) {
		this.orderState = orderState;
	}

	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}

}
