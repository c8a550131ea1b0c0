/*
 * Holds one cure scheme record as a plain mutable bean: a list of CureSchemeChildInfo entries, one
 * OurDrugStoreInfoBean, and string-valued ids, an amount, a date and text. Nothing is computed or
 * checked. Every getter returns the field as last set, and every field stays null until its setter
 * runs.
 */
package com.jalrovex.ecm.bean;

import java.util.List;

public class  CureSchemeInfo {
	/**
	 * The getter hands back this same list object, not a copy, so adding to or removing from it
	 * changes this bean. Nothing ties the list's contents to all_money.
	 */
	private List<CureSchemeChildInfo> childInfos;

	/**
	 * Kept as text, so any sum or comparison needs the caller to parse it first, for example
	 * "12.50" into a BigDecimal.
	 */
	private String all_money;
	private String ask_diagnose;
	private String ask_info_id;
	private String doctor_info_id;
	private String ask_remark;
	private String curescheme_info_id;
	private OurDrugStoreInfoBean drugShopInfo;
	private String info_date;
	private String user_relation_id;
	private String user_info_id;
	public String getAll_money() {
		return all_money;
	}
	public String getAsk_diagnose() {
		return ask_diagnose;
	}
	public String getAsk_info_id() {
		return ask_info_id;
	}
	public String getAsk_remark() {
		return ask_remark;
	}
	public List<CureSchemeChildInfo> getChildInfos() {
		return childInfos;
	}
	public String getCurescheme_info_id() {
		return curescheme_info_id;
	}
	public String getDoctor_info_id() {
		return doctor_info_id;
	}
	public OurDrugStoreInfoBean getDrugShopInfo() {
		return drugShopInfo;
	}
	public String getInfo_date() {
		return info_date;
	}
	public String getUser_info_id() {
		return user_info_id;
	}
	public String getUser_relation_id() {
		return user_relation_id;
	}
	public void setAll_money(String all_money) {
		this.all_money = all_money;
	}
	public void setAsk_diagnose(String ask_diagnose) {
		this.ask_diagnose = ask_diagnose;
	}
	public void setAsk_info_id(String ask_info_id) {
		this.ask_info_id = ask_info_id;
	}
	public void setAsk_remark(String ask_remark) {
		this.ask_remark = ask_remark;
	}
	public void setChildInfos(List<CureSchemeChildInfo> childInfos) {
		this.childInfos = childInfos;
	}
	public void setCurescheme_info_id(String curescheme_info_id) {
		this.curescheme_info_id = curescheme_info_id;
	}
	public void setDoctor_info_id(String doctor_info_id) {
		this.doctor_info_id = doctor_info_id;
	}
	public void setDrugShopInfo(OurDrugStoreInfoBean drugShopInfo) {
		this.drugShopInfo = drugShopInfo;
	}
	public void setInfo_date(String info_date) {
		this.info_date = info_date;
	}
	public void setUser_info_id(String user_info_id) {
		this.user_info_id = user_info_id;
	}
	public void setUser_relation_id(String user_relation_id) {
		this.user_relation_id = user_relation_id;
	}
	 
	
	
}
