/*
 * Describes one repeat consultation with a doctor: ask and doctor ids, doctor state, a Date and a
 * finished value. It also holds the consultation type and, for each of the phone and online modes,
 * an int state and a price. Picture and content text complete it. Values pass through plain
 * setters and getters with no checks, and nothing here ties the type to either mode's fields.
 */
package com.jalrovex.ecm.bean;

import java.util.Date;

public class RepeatAskBean {
	private String	askId;
	private String	doctorId;
	private String	doctorIcon;
	private String	doctorName;
	private String	doctorState;
	private Date	infoDate;
	/**
	 * A primitive int, so it reads 0 until setInfoFinish runs.
	 */
	private int		infoFinish;
	/**
	 * doctorSid and askSid are boxed Longs, so they can be null. Unboxing a null one into a long
	 * throws NullPointerException.
	 */
	private Long	doctorSid;
	private Long	askSid;
	
	/**
	 *	1、电话咨询
	 *	2、图文咨询
	 */
	private String	infoType;
	/**电话咨询*/
	private int phoneState;
	/**
	 * The price is text, so any sum or comparison must parse it first. onlineMoney below works the
	 * same way.
	 */
	private String phoneMoney;
	/**在线咨询*/
	private int onlineState;
	private String onlineMoney;
	private String	doctorHxId;
	private String askPic;
	private String askContent;

	public String getAskContent() {
		return askContent;
	}

	/**
	 * Returns the boxed sid as stored, so it may be null.
	 */
	public Long getAskSid() {
		return askSid;
	}

	public void setAskSid(Long askSid) {
		this.askSid = askSid;
	}

	public String getAskId() {
		return askId;
	}

	public String getAskPic() {
		return askPic;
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

	public String getDoctorState() {
		return doctorState;
	}

	public Date getInfoDate() {
		return infoDate;
	}

	public int getInfoFinish() {
		return infoFinish;
	}

	public String getInfoType() {
		return infoType;
	}

	public String getOnlineMoney() {
		return onlineMoney;
	}

	public int getOnlineState() {
		return onlineState;
	}

	public String getPhoneMoney() {
		return phoneMoney;
	}

	public int getPhoneState() {
		return phoneState;
	}

	public void setAskContent(String askContent) {
		this.askContent = askContent;
	}

	public void setAskId(String askId) {
		this.askId = askId;
	}

	public void setAskPic(String askPic) {
		this.askPic = askPic;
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

	public void setDoctorState(String doctorState) {
		this.doctorState = doctorState;
	}

	public void setInfoDate(Date infoDate) {
		this.infoDate = infoDate;
	}

	public void setInfoFinish(int infoFinish) {
		this.infoFinish = infoFinish;
	}

	public void setInfoType(String infoType) {
		this.infoType = infoType;
	}

	public void setOnlineMoney(String onlineMoney) {
		this.onlineMoney = onlineMoney;
	}

	public void setOnlineState(int onlineState) {
		this.onlineState = onlineState;
	}

	public void setPhoneMoney(String phoneMoney) {
		this.phoneMoney = phoneMoney;
	}

	public void setPhoneState(int phoneState) {
		this.phoneState = phoneState;
	}

}
