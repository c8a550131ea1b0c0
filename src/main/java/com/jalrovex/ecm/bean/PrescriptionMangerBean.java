/*
 * Carries one consultation entry for a doctor: ask and doctor ids, the doctor's name and icon, a
 * Date, a user state, an int type code, picture and content text, a finished value and an hx id.
 * It is a mutable holder with no logic: each setter stores its argument as given, and each getter
 * returns it unchanged.
 */
package com.jalrovex.ecm.bean;

import java.util.Date;

public class PrescriptionMangerBean {
	private String	askId;
	private String	doctorId;
	private String	doctorIcon;
	private String	doctorName;
	/**
	 * The setter keeps the caller's Date object itself. A later change to that object shows
	 * through getInfoDate.
	 */
	private Date infoDate;
	/**
	 * A String here, whereas RepeatAskBean keeps its doctorSid as a Long. Values moved between the
	 * two need conversion.
	 */
	private String	doctorSid;
	private String	userState;
	/**
	 * A primitive int, so it reads 0 until setInfoType is called.
	 */
	private int	infoType;
	private String askPic;
	private String askContent;
	/**
	 * Kept as text, while RepeatAskBean keeps infoFinish as an int.
	 */
	private String	infoFinish;
	private String	doctorHxId;

	public String getAskContent() {
		return askContent;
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

	public String getDoctorSid() {
		return doctorSid;
	}

	public Date getInfoDate() {
		return infoDate;
	}

	public String getInfoFinish() {
		return infoFinish;
	}

	public int getInfoType() {
		return infoType;
	}

	public String getUserState() {
		return userState;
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

	public void setDoctorSid(String doctorSid) {
		this.doctorSid = doctorSid;
	}

	public void setInfoDate(Date infoDate) {
		this.infoDate = infoDate;
	}

	public void setInfoFinish(String infoFinish) {
		this.infoFinish = infoFinish;
	}

	public void setInfoType(int infoType) {
		this.infoType = infoType;
	}

	public void setUserState(String userState) {
		this.userState = userState;
	}

}
