/*
 * Holds one consultation row that pairs the ask content and picture with the doctor's id, name,
 * icon, Long key and doctorHxId. It also carries int type, state and evaluation fields, plus text
 * order and user state. Values pass through unchanged. askDate is returned as the same Date object
 * that was set, so edits made through a caller's reference change this bean.
 */
package com.jalrovex.ecm.bean;

import java.util.Date;

/**
 * 
 * 好医生
 */
public class MyDoctorInteractBean {
	/** 问诊主键 */
	private String askInfoId;
	/** 医生图图号 */
	private String doctorId;
	/** 资讯内容 */
	private String askContent;
	/** 资讯图片 */
	private String askPic;
	/** 医生昵称 */
	private String doctorName;
	/** 时间 */
	private Date askDate;
	/** 环信 */
	private String doctorHxId;
	/** 资讯类型（自由、指定） */
	private int askType;
	/**
	 * askState has no documented values here. Like the other ints, it defaults to 0 when unset,
	 * which cannot be told apart from an explicit 0.
	 */
	private int askState;
	// 未读数目
	private String order;
	/** 用户状态 */
	private String userState;
	/** 医生：大于0：没有评价 */
	private int evaluateState;

	/**
	 * A boxed Long kept alongside the text doctorId. The two are set separately and never
	 * cross-checked here.
	 */
	private Long doctorSid;
	private String doctorIcon;

	public String getAskContent() {
		return askContent;
	}

	public Date getAskDate() {
		return askDate;
	}

	public String getAskInfoId() {
		return askInfoId;
	}

	public String getAskPic() {
		return askPic;
	}

	public int getAskState() {
		return askState;
	}

	public int getAskType() {
		return askType;
	}

	public String getDoctorHxId() {
		return doctorHxId;
	}

	public String getDoctorIcon() {
		return doctorIcon;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public Long getDoctorSid() {
		return doctorSid;
	}

	/**
	 * Returns the int as stored. A fresh bean reports 0 until setEvaluateState is called.
	 */
	public int getEvaluateState() {
		return evaluateState;
	}

	/**
	 * Returns text, so a count such as "2" needs parsing before numeric comparison; it is null
	 * when never set.
	 */
	public String getOrder() {
		return order;
	}

	public String getUserState() {
		return userState;
	}

	public void setAskContent(String askContent) {
		this.askContent = askContent;
	}

	public void setAskDate(Date askDate) {
		this.askDate = askDate;
	}

	public void setAskInfoId(String askInfoId) {
		this.askInfoId = askInfoId;
	}

	public void setAskPic(String askPic) {
		this.askPic = askPic;
	}

	public void setAskState(int askState) {
		this.askState = askState;
	}

	public void setAskType(int askType) {
		this.askType = askType;
	}

	public void setDoctorHxId(String doctorHxId) {
		this.doctorHxId = doctorHxId;
	}

	public void setDoctorIcon(String doctorIcon) {
		this.doctorIcon = doctorIcon;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public void setDoctorSid(Long doctorSid) {
		this.doctorSid = doctorSid;
	}

	public void setEvaluateState(int evaluateState) {
		this.evaluateState = evaluateState;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setUserState(String userState) {
		this.userState = userState;
	}

}
