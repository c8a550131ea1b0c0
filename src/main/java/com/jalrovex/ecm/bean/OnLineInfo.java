/*
 * Holds one online consultation record as a mutable data holder: patient details, linked ids, the
 * illness text and voice reference, a timestamp, three int status codes and a picture list. Values
 * are only stored and returned. No setter validates, converts or copies its argument, so a later
 * getter yields exactly what a caller set.
 */
package com.jalrovex.ecm.bean;

import java.util.Date;
import java.util.List;

/**
 * Does not implement Serializable, unlike several neighbouring beans, so writing an instance with
 * ObjectOutputStream throws NotSerializableException.
 */
public class OnLineInfo {
	private String drugTreatment;
	private String clinicHospital;
	private String otherTreatment;
	/**
	 * age is a primitive int, so a record whose age was never set reports 0 rather than null, and
	 * a real 0 looks the same as an unset one.
	 */
	private int age;
	private String userIcon;
	private String sex;
	private String name;
	private String hxId;
	/**
	 * onlineInfoState, onlineInfoFinish and onlineInfoType are plain ints with no range check,
	 * each starting at 0; this class gives no particular value a meaning.
	 */
	private int onlineInfoState;
	private String onlineAskInfoId;
	private String onlineUserInfoId;
	private String onlineUserRelationId;
	private String onlineDoctorInfoId;
	private String onlineUserIllnessContent;
	private String onlineUserIllnessVoice;
	/**
	 * Date is mutable and the setter keeps the caller's instance, so changing that Date later also
	 * changes this record.
	 */
	private Date onlineInfoDate;
	private int onlineInfoFinish;
	private int onlineInfoType;

	/**
	 * picList starts as null, not an empty list, so readers need a null check before iterating.
	 */
	private List<AskPicBean> picList;
	public String getDrugTreatment() {
		return drugTreatment;
	}
	public String getClinicHospital() {
		return clinicHospital;
	}
	public String getOtherTreatment() {
		return otherTreatment;
	}
	public int getAge() {
		return age;
	}
	public String getUserIcon() {
		return userIcon;
	}
	public String getSex() {
		return sex;
	}
	public String getName() {
		return name;
	}
	public String getHxId() {
		return hxId;
	}
	public int getOnlineInfoState() {
		return onlineInfoState;
	}
	public String getOnlineAskInfoId() {
		return onlineAskInfoId;
	}
	public String getOnlineUserInfoId() {
		return onlineUserInfoId;
	}
	public String getOnlineUserRelationId() {
		return onlineUserRelationId;
	}
	public String getOnlineDoctorInfoId() {
		return onlineDoctorInfoId;
	}
	public String getOnlineUserIllnessContent() {
		return onlineUserIllnessContent;
	}
	public String getOnlineUserIllnessVoice() {
		return onlineUserIllnessVoice;
	}
	public Date getOnlineInfoDate() {
		return onlineInfoDate;
	}
	public int getOnlineInfoFinish() {
		return onlineInfoFinish;
	}
	public int getOnlineInfoType() {
		return onlineInfoType;
	}

	public List<AskPicBean> getPicList() {
		return picList;
	}
	public void setDrugTreatment(String drugTreatment) {
		this.drugTreatment = drugTreatment;
	}
	public void setClinicHospital(String clinicHospital) {
		this.clinicHospital = clinicHospital;
	}
	public void setOtherTreatment(String otherTreatment) {
		this.otherTreatment = otherTreatment;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setHxId(String hxId) {
		this.hxId = hxId;
	}
	public void setOnlineInfoState(int onlineInfoState) {
		this.onlineInfoState = onlineInfoState;
	}
	public void setOnlineAskInfoId(String onlineAskInfoId) {
		this.onlineAskInfoId = onlineAskInfoId;
	}
	public void setOnlineUserInfoId(String onlineUserInfoId) {
		this.onlineUserInfoId = onlineUserInfoId;
	}
	public void setOnlineUserRelationId(String onlineUserRelationId) {
		this.onlineUserRelationId = onlineUserRelationId;
	}
	public void setOnlineDoctorInfoId(String onlineDoctorInfoId) {
		this.onlineDoctorInfoId = onlineDoctorInfoId;
	}
	public void setOnlineUserIllnessContent(String onlineUserIllnessContent) {
		this.onlineUserIllnessContent = onlineUserIllnessContent;
	}
	public void setOnlineUserIllnessVoice(String onlineUserIllnessVoice) {
		this.onlineUserIllnessVoice = onlineUserIllnessVoice;
	}
	public void setOnlineInfoDate(Date onlineInfoDate) {
		this.onlineInfoDate = onlineInfoDate;
	}
	public void setOnlineInfoFinish(int onlineInfoFinish) {
		this.onlineInfoFinish = onlineInfoFinish;
	}
	public void setOnlineInfoType(int onlineInfoType) {
		this.onlineInfoType = onlineInfoType;
	}

	/**
	 * Stores the list reference itself, so adding or removing items through the caller's list or
	 * through getPicList() changes the list this record holds.
	 */
	public void setPicList(List<AskPicBean> picList) {
		this.picList = picList;
	}
	
	
}
