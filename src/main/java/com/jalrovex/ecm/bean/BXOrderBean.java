/*
 * Holds one bx order record: money amounts as Strings, dates as Date objects, state and evaluation
 * flags as ints, Long ids and a list of BXPicBean pictures. Getters return the stored references
 * and setters keep the ones passed in, so callers share the Date objects and the list with the
 * bean.
 */
package com.jalrovex.ecm.bean;

import java.util.Date;
import java.util.List;

public class BXOrderBean {
	/**
	 * Amounts are Strings, so callers must parse them before any arithmetic, and no number format
	 * is checked here.
	 */
	private String allMoney;
	private Date bxDt;
	private String bxRemark;
	/**
	 * A primitive int, so a state never set reads 0 and looks the same as a state of 0.
	 */
	private int bxState;
	private String canbxMoney;
	private Date checkDt;
	private String checkRemark;
	private String hospitalName;
	/**
	 * A boxed Long that stays null until set; unboxing a null into a long throws
	 * NullPointerException.
	 */
	private Long hospitalSid;
	private int isEvaluate;
	/**
	 * Null until set; getPicList hands back this same list, not a copy.
	 */
	private List<BXPicBean> picList;
	private String queryCode;
	private Long sid;
	private Date submitDt;
	private String touserMoney;
	private String userId;
	public String getAllMoney() {
		return allMoney;
	}
	/**
	 * Returns the stored Date itself, so calling setTime on it also changes the bean.
	 */
	public Date getBxDt() {
		return bxDt;
	}
	public String getBxRemark() {
		return bxRemark;
	}
	public int getBxState() {
		return bxState;
	}
	public String getCanbxMoney() {
		return canbxMoney;
	}
	public Date getCheckDt() {
		return checkDt;
	}
	public String getCheckRemark() {
		return checkRemark;
	}
	public String getHospitalName() {
		return hospitalName;
	}
	public Long getHospitalSid() {
		return hospitalSid;
	}
	public int getIsEvaluate() {
		return isEvaluate;
	}
	public List<BXPicBean> getPicList() {
		return picList;
	}
	public String getQueryCode() {
		return queryCode;
	}
	public Long getSid() {
		return sid;
	}
	public Date getSubmitDt() {
		return submitDt;
	}
	public String getTouserMoney() {
		return touserMoney;
	}
	public String getUserId() {
		return userId;
	}
	public void setAllMoney(String allMoney) {
		this.allMoney = allMoney;
	}
	public void setBxDt(Date bxDt) {
		this.bxDt = bxDt;
	}
	public void setBxRemark(String bxRemark) {
		this.bxRemark = bxRemark;
	}
	public void setBxState(int bxState) {
		this.bxState = bxState;
	}
	public void setCanbxMoney(String canbxMoney) {
		this.canbxMoney = canbxMoney;
	}
	public void setCheckDt(Date checkDt) {
		this.checkDt = checkDt;
	}
	public void setCheckRemark(String checkRemark) {
		this.checkRemark = checkRemark;
	}
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	public void setHospitalSid(Long hospitalSid) {
		this.hospitalSid = hospitalSid;
	}
	public void setIsEvaluate(int isEvaluate) {
		this.isEvaluate = isEvaluate;
	}
	public void setPicList(List<BXPicBean> picList) {
		this.picList = picList;
	}
	public void setQueryCode(String queryCode) {
		this.queryCode = queryCode;
	}
	public void setSid(Long sid) {
		this.sid = sid;
	}
	public void setSubmitDt(Date submitDt) {
		this.submitDt = submitDt;
	}
	public void setTouserMoney(String touserMoney) {
		this.touserMoney = touserMoney;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
