/*
 * Holds one illness record as serializable text sections plus three Long keys, for the record
 * itself, its office and its group. The office name keshi is stored apart from officeSid, so
 * nothing here keeps the two in step when either one changes.
 */
package com.jalrovex.ecm.bean;

import java.io.Serializable;

/**
 * 疾病信息表对应的javabean
 */
public class IllnessBean implements Serializable {
	/**
	 * Fixed at 1L, so Java serialization still accepts earlier serialized forms after fields are
	 * added, and fields absent from the old data come back null. Changing this number makes
	 * previously stored instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/** 概述 */
	private String summary;
	/** 原因 */
	private String causes;
	/** 治疗 */
	private String cure;
	/** 诊断 */
	private String diagnosis;
	/**
	 * bodies has no documented meaning here. Like the other sections, it is an unchecked String
	 * that may be null.
	 */
	private String bodies;
	/** 检查 */
	private String checking;
	/** 并发症 */
	private String complication;
	/** 预防 */
	private String prevent;
	/** 〖永固标识〗*/
	private Long sid;
	/** 症状 */
	private String symptoms;
	/** 所属科室〖永固标识〗 */
	private Long officeSid;
	/** 所属科室名称 */
	private String keshi;
	/** 疾病所属分组〖永固标识〗 */
	private Long groupSid;
	/**
	 * illnessName and pinyin are held separately, and nothing derives pinyin from the name, so
	 * both must be set.
	 */
	private String illnessName;
	private String pinyin;
	/** 症状描述 */
	private String symptomsDetail;
	/**
	 * Stored as given, with no URL validation.
	 */
	private String imageUrl;

	public String getBodies() {
		return bodies;
	}

	public String getCauses() {
		return causes;
	}

	public String getChecking() {
		return checking;
	}

	public String getComplication() {
		return complication;
	}

	public String getCure() {
		return cure;
	}

	public String getDiagnosis() {
		return diagnosis;
	}

	public Long getGroupSid() {
		return groupSid;
	}

	public String getIllnessName() {
		return illnessName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getKeshi() {
		return keshi;
	}

	public Long getOfficeSid() {
		return officeSid;
	}

	public String getPinyin() {
		return pinyin;
	}

	public String getPrevent() {
		return prevent;
	}

	public Long getSid() {
		return sid;
	}

	public String getSummary() {
		return summary;
	}

	public String getSymptoms() {
		return symptoms;
	}

	public String getSymptomsDetail() {
		return symptomsDetail;
	}

	public void setBodies(String bodies) {
		this.bodies = bodies;
	}

	public void setCauses(String causes) {
		this.causes = causes;
	}

	public void setChecking(String checking) {
		this.checking = checking;
	}

	public void setComplication(String complication) {
		this.complication = complication;
	}

	public void setCure(String cure) {
		this.cure = cure;
	}

	public void setDiagnosis(String diagnosis) {
		this.diagnosis = diagnosis;
	}

	public void setGroupSid(Long groupSid) {
		this.groupSid = groupSid;
	}

	public void setIllnessName(String illnessName) {
		this.illnessName = illnessName;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setKeshi(String keshi) {
		this.keshi = keshi;
	}

	public void setOfficeSid(Long officeSid) {
		this.officeSid = officeSid;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public void setPrevent(String prevent) {
		this.prevent = prevent;
	}

	public void setSid(Long sid) {
		this.sid = sid;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setSymptoms(String symptoms) {
		this.symptoms = symptoms;
	}

	public void setSymptomsDetail(String symptomsDetail) {
		this.symptomsDetail = symptomsDetail;
	}
}
