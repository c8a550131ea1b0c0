/*
 * Holds a prescription record a user filled in for themselves. It covers the record and user ids,
 * clinic and hospital, patient name, sex and age, symptom text, drug and other treatment notes, a
 * voice file address, the user's icon, a delete flag and a list of AskPicBean pictures. It is a
 * plain holder whose setters store values unchecked. Some members are declared between methods,
 * which has no effect at run time.
 */
package com.jalrovex.ecm.bean;

import java.util.List;

public class UserOneselfPrescriptionBean {
	/**
	 * 主键
	 */
	private String prescriptionId;
	/**
	 * 用户id
	 */
	private String userId;
	/**
	 * 医院和门诊名称
	 */
	private String clinicHospital;
	/**
	 * 性别
	 */
	private String sex;
	/**
	 * 病例图片
	 */
	private List<AskPicBean> picList;
	/**
	 * 是否删除
	 */
	private int isdelete;
	/**
	 * 语音文件地址
	 */
	private String caseVoice;
	/**
	 * 其他治疗记录
	 */
	private String otherTreatment;
	/**
	 * 用户头像
	 */
	private String userIcon;
	/**
	 * 用药记录
	 */
	private String drugTreatment;
	/**
	 * 患者姓名
	 */
	private String name;
	/**
	 * A primitive int with no doc comment. It reads 0 when unset, which cannot be told apart from
	 * a real age of 0.
	 */
	private int age;
	public int getAge() {
		return age;
	}
	/**
	 * 症状描述
	 */
	private String caseInfo;
	/**
	 * Returns the symptom text from the caseInfo field declared just above. Nothing here checks
	 * that it is non-empty.
	 */
	public String getCaseInfo() {
		return caseInfo;
	}
	public void setAge(int age) {
		this.age = age;
	}
	/**
	 * Returns the voice file address as given. Nothing here checks that the file exists.
	 */
	public String getCaseVoice() {
		return caseVoice;
	}
	public String getClinicHospital() {
		return clinicHospital;
	}
	public String getDrugTreatment() {
		return drugTreatment;
	}
	/**
	 * The delete flag is an int and reads 0 until set. This bean never filters anything by it.
	 */
	public int getIsdelete() {
		return isdelete;
	}
	public String getName() {
		return name;
	}
	public String getOtherTreatment() {
		return otherTreatment;
	}
	/**
	 * Returns the stored list reference, null if never set, so callers must check before
	 * iterating.
	 */
	public List<AskPicBean> getPicList() {
		return picList;
	}
	public String getPrescriptionId() {
		return prescriptionId;
	}
	public String getSex() {
		return sex;
	}
	public String getUserIcon() {
		return userIcon;
	}
	public String getUserId() {
		return userId;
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
	public void setIsdelete(int isdelete) {
		this.isdelete = isdelete;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOtherTreatment(String otherTreatment) {
		this.otherTreatment = otherTreatment;
	}
	public void setPicList(List<AskPicBean> picList) {
		this.picList = picList;
	}
	public void setPrescriptionId(String prescriptionId) {
		this.prescriptionId = prescriptionId;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}

}
