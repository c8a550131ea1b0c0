/*
 * Groups one department's name and numeric id with a list of IllnessBean entries, each held and
 * returned by reference through plain accessors.
 */
package com.jalrovex.ecm.bean;

import java.util.List;

public class OfficeBean {

	/** 科室名称 */
	private String officeName;

	/** 科室自增Id */
	private long sid;

	/** 常见疾病 */
	private List<IllnessBean> illnessList;

	/**
	 * Returns the stored list itself, which is null until set.
	 */
	public List<IllnessBean> getIllnessList() {
		return illnessList;
	}

	public String getOfficeName() {
		return officeName;
	}

	public long getSid() {
		return sid;
	}

	public void setIllnessList(List<IllnessBean> illnessList) {
		this.illnessList = illnessList;
	}

	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}

	public void setSid(long sid) {
		this.sid = sid;
	}

}
