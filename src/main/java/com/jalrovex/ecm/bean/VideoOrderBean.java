/*
 * Holds one video consultation order: order sid and number, fee text, doctor icon and name, int
 * state and payment flags, the video time as both a string and a Date, and a time-range string. It
 * only stores values, and nothing keeps videoTime and videoDate in step.
 */
package com.jalrovex.ecm.bean;

import java.util.Date;

/**
 * 视频咨询订单
 */
public class VideoOrderBean {

	/** 订单id */
	private Long 	orderSid;
	/** 订单号 */
	private String 	orderId;
	/** 费用 */
	private String 	money;
	/** 头像 */
	private String 	doctorIcon;
	/** 医生名称 */
	private String 	doctorName;
	/** 当前状态 */
	private int	state;
	/** 是否支付 */
	private int 	payState;
	/** 视频时间 */
	private String 	videoTime;
	/** 视频时间 */
	private Date 	videoDate;
	/** 用户传入的过去时间，精确到分，如：16:00--17:00 */
	private String 	userToHospital;

	public String getDoctorIcon() {
		return doctorIcon;
	}

	public String getDoctorName() {
		return doctorName;
	}

	/**
	 * The fee is text, so any sum or comparison must parse it first.
	 */
	public String getMoney() {
		return money;
	}

	public String getOrderId() {
		return orderId;
	}

	public Long getOrderSid() {
		return orderSid;
	}

	/**
	 * The payment flag is an int that reads 0 until set. It is independent of state, and the bean
	 * never updates one from the other.
	 */
	public int getPayState() {
		return payState;
	}

	public int getState() {
		return state;
	}

	/**
	 * Returns the range text as given, in a form like 16:00--17:00 per the field comment. Nothing
	 * parses it here.
	 */
	public String getUserToHospital() {
		return userToHospital;
	}

	/**
	 * Returns the Date reference itself, so a caller that changes it also changes this order.
	 */
	public Date getVideoDate() {
		return videoDate;
	}

	public String getVideoTime() {
		return videoTime;
	}


	public void setDoctorIcon(String doctorIcon) {
		this.doctorIcon = doctorIcon;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderSid(Long orderSid) {
		this.orderSid = orderSid;
	}

	public void setPayState(int payState) {
		this.payState = payState;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setUserToHospital(String userToHospital) {
		this.userToHospital = userToHospital;
	}

	public void setVideoDate(Date videoDate) {
		this.videoDate = videoDate;
	}

	public void setVideoTime(String videoTime) {
		this.videoTime = videoTime;
	}

}
