/*
 * Holds one consultation record of the newer table layout as a flat set of private fields, each
 * read and written only through its matching getter and setter, with no checks or conversion.
 * Identifiers are kept as String, and sid-style keys are boxed Long values that stay null until
 * set. Counters and flags are int and default to 0, so a flag that was never set cannot be told
 * apart from an explicit 0.
 */
package com.jalrovex.ecm.bean;

import java.util.Date;

/**
 * 我的问诊表，新表
 */
public class FreeAskBean3_0 {

	private String askInfoId;
	private String askPic;

	/** 序 */
	private Long askSid;
	private String doctorHxId;
	private String doctorIcon;

	private String doctorInfoId;

	/** 医生姓名 */
	private String doctorName;

	/**
	 * doctorSid and rcDoctorSid are boxed Long, so code that unboxes either into a long must check
	 * for null first, or a NullPointerException is thrown.
	 */
	private Long doctorSid;
	private String doctorState;

	/**
	 * Kept as a Date while lastDate below is text. The getter returns this same Date object, so a
	 * caller that changes it through setTime also changes this bean's value.
	 */
	private Date infoDate;

	/** 问诊状态 */
	private int infoFinish;

	/**
	 * infoState, isevaluate and publics are plain ints whose meaning is fixed outside this class.
	 * No range is checked here, so any int, negative values included, is stored as given.
	 */
	private int infoState;
	private int isevaluate;

	/** 最近咨询时间 */
	private String lastDate;
	/**
	 * Independent of doctorName: setting one never changes the other, so a reader must pick which
	 * of the two to show.
	 */
	private String outDoctorName;
	private int publics;

	/**
	 * rcCountArticles and rcCountDoctors are int counts, so a bean built without calling their
	 * setters reports 0 rather than an unknown value.
	 */
	private int rcCountArticles;

	private int rcCountDoctors;

	private String rcDoctorId;

	private Long rcDoctorSid;

	/**
	 * rcKeywords is one String, and nothing here splits it into separate keywords.
	 */
	private String rcKeywords;

	/**
	 * Free text with no length limit or trimming applied in this class.
	 */
	private String userIllnessContent;
	private String userInfoId;

	private String userName;

	public String getAskInfoId() {
		return askInfoId;
	}

	public String getAskPic() {
		return askPic;
	}

	public Long getAskSid() {
		return askSid;
	}

	public String getDoctorHxId() {
		return doctorHxId;
	}

	public String getDoctorIcon() {
		return doctorIcon;
	}

	public String getDoctorInfoId() {
		return doctorInfoId;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public Long getDoctorSid() {
		return doctorSid;
	}

	public String getDoctorState() {
		return doctorState;
	}

	public Date getInfoDate() {
		return infoDate;
	}

	public int getInfoFinish() {
		return infoFinish;
	}

	public int getInfoState() {
		return infoState;
	}

	public int getIsevaluate() {
		return isevaluate;
	}

	public String getLastDate() {
		return lastDate;
	}

	public String getOutDoctorName() {
		return outDoctorName;
	}

	public int getPublics() {
		return publics;
	}

	public int getRcCountArticles() {
		return rcCountArticles;
	}

	public int getRcCountDoctors() {
		return rcCountDoctors;
	}

	public String getRcDoctorId() {
		return rcDoctorId;
	}

	public Long getRcDoctorSid() {
		return rcDoctorSid;
	}

	public String getRcKeywords() {
		return rcKeywords;
	}

	public String getUserIllnessContent() {
		return userIllnessContent;
	}

	public String getUserInfoId() {
		return userInfoId;
	}

	public String getUserName() {
		return userName;
	}

	public void setAskInfoId(String askInfoId) {
		this.askInfoId = askInfoId;
	}

	public void setAskPic(String askPic) {
		this.askPic = askPic;
	}

	public void setAskSid(Long askSid) {
		this.askSid = askSid;
	}

	public void setDoctorHxId(String doctorHxId) {
		this.doctorHxId = doctorHxId;
	}

	public void setDoctorIcon(String doctorIcon) {
		this.doctorIcon = doctorIcon;
	}

	public void setDoctorInfoId(String doctorInfoId) {
		this.doctorInfoId = doctorInfoId;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public void setDoctorSid(Long doctorSid) {
		this.doctorSid = doctorSid;
	}

	public void setDoctorState(String doctorState) {
		this.doctorState = doctorState;
	}

	public void setInfoDate(Date infoDate) {
		this.infoDate = infoDate;
	}

	public void setInfoFinish(int infoFinish) {
		this.infoFinish = infoFinish;
	}

	public void setInfoState(int infoState) {
		this.infoState = infoState;
	}

	public void setIsevaluate(int isevaluate) {
		this.isevaluate = isevaluate;
	}

	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}

	public void setOutDoctorName(String outDoctorName) {
		this.outDoctorName = outDoctorName;
	}

	public void setPublics(int publics) {
		this.publics = publics;
	}

	public void setRcCountArticles(int rcCountArticles) {
		this.rcCountArticles = rcCountArticles;
	}

	public void setRcCountDoctors(int rcCountDoctors) {
		this.rcCountDoctors = rcCountDoctors;
	}

	public void setRcDoctorId(String rcDoctorId) {
		this.rcDoctorId = rcDoctorId;
	}

	public void setRcDoctorSid(Long rcDoctorSid) {
		this.rcDoctorSid = rcDoctorSid;
	}

	public void setRcKeywords(String rcKeywords) {
		this.rcKeywords = rcKeywords;
	}

	public void setUserIllnessContent(String userIllnessContent) {
		this.userIllnessContent = userIllnessContent;
	}

	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
