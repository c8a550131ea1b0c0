/*
 * Gathers the details shown for one outpatient case: patient name, icon, sex and age, the case
 * text and voice reference, treatment history, and the attached case pictures as
 * OutpatientCasePicBean items. The accessors only store and return these values.
 */
package com.jalrovex.ecm.bean;

import java.util.List;

public class OutCaseDetaileBean {
	/**
	 * age is a primitive int that starts at 0, so an unset age reads as 0, not null.
	 */
	private int age;
	private String caseInfo;
	private String caseVoice;
	private String clinicHospital;
	private String drugTreatment;
	private String otherTreatment;
	private String sex;
	private String userIcon;
	private String userName;
	/**
	 * picList starts as null, and the setter keeps the caller's list itself, so later changes to
	 * that list show through getPicList().
	 */
	private List<OutpatientCasePicBean> picList;
	public int getAge() {
		return age;
	}
	public String getCaseInfo() {
		return caseInfo;
	}
	public String getCaseVoice() {
		return caseVoice;
	}
	public String getClinicHospital() {
		return clinicHospital;
	}
	public String getDrugTreatment() {
		return drugTreatment;
	}
	public String getOtherTreatment() {
		return otherTreatment;
	}
	public List<OutpatientCasePicBean> getPicList() {
		return picList;
	}
	public String getSex() {
		return sex;
	}
	public String getUserIcon() {
		return userIcon;
	}
	public String getUserName() {
		return userName;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public void setCaseInfo(String caseInfo) {
		this.caseInfo = caseInfo;
	}
	public void setCaseVoice(String caseVoice) {
		this.caseVoice = caseVoice;
	}
	public void setClinicHospital(String clinicHospital) {
		this.clinicHospital = clinicHospital;
	}
	public void setDrugTreatment(String drugTreatment) {
		this.drugTreatment = drugTreatment;
	}
	public void setOtherTreatment(String otherTreatment) {
		this.otherTreatment = otherTreatment;
	}
	public void setPicList(List<OutpatientCasePicBean> picList) {
		this.picList = picList;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	
}
