/*
 * Carries one phone consultation request: ask id, description, voice reference, a picture list,
 * state and type, patient and relation ids, personal details, treatment history, a fee, and the
 * booked date, time and week. Every scalar field is a String, so values such as age, money and
 * dates arrive unparsed and unchecked. The accessors only store and return them.
 */
package com.jalrovex.ecm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * serialVersionUID is fixed at 1. Serializing an instance also needs the AskPicBean elements of
 * picUrl to be serializable. If fields change while this id stays the same, old streams still
 * load: fields that were added get default values and fields that were removed are skipped.
 */
public class OnPhoneAskBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private String ask_info_id;
	private String content;
	private String voiceUrl;
	/**
	 * picUrl holds a list of AskPicBean objects, not a single URL string, and is null until set.
	 */
	private List<AskPicBean> picUrl;
	private String infodate;
	private String info_state;
	private String info_type;
	private String user_relation_id;
	private String user_info_id;
	private String icon_Url;
	/**
	 * age is a String here, so "42", "" or any other text is accepted. A caller that needs a
	 * number must parse it and handle NumberFormatException.
	 */
	private String age;
	private String name;
	private String hx_id;
	private String sex;
	private String drug_treatment;
	private String clinic_hospital;
	private String other_treatment;
	/**
	 * info_money is free text with no format check. Comparing two amounts as strings orders "100"
	 * before "20", so they must be parsed before sorting or summing.
	 */
	private String info_money;
	private String info_order_date;
	private String info_order_time;
	private String info_order_week;
	/**
	 * Accessor names mirror the snake_case field names, so JavaBeans introspection reports
	 * properties such as ask_info_id and icon_Url. Renaming an accessor renames the property.
	 */
	public String getAge() {
		return age;
	}
	public String getAsk_info_id() {
		return ask_info_id;
	}
	public String getClinic_hospital() {
		return clinic_hospital;
	}
	public String getContent() {
		return content;
	}
	public String getDrug_treatment() {
		return drug_treatment;
	}
	public String getHx_id() {
		return hx_id;
	}
	public String getIcon_Url() {
		return icon_Url;
	}
	public String getInfo_money() {
		return info_money;
	}
	public String getInfo_order_date() {
		return info_order_date;
	}

	public String getInfo_order_time() {
		return info_order_time;
	}
	public String getInfo_order_week() {
		return info_order_week;
	}
	public String getInfo_state() {
		return info_state;
	}
	public String getInfo_type() {
		return info_type;
	}
	public String getInfodate() {
		return infodate;
	}
	public String getName() {
		return name;
	}
	public String getOther_treatment() {
		return other_treatment;
	}
	public List<AskPicBean> getPicUrl() {
		return picUrl;
	}
	public String getSex() {
		return sex;
	}
	public String getUser_info_id() {
		return user_info_id;
	}
	public String getUser_relation_id() {
		return user_relation_id;
	}
	public String getVoiceUrl() {
		return voiceUrl;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public void setAsk_info_id(String ask_info_id) {
		this.ask_info_id = ask_info_id;
	}
	public void setClinic_hospital(String clinic_hospital) {
		this.clinic_hospital = clinic_hospital;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setDrug_treatment(String drug_treatment) {
		this.drug_treatment = drug_treatment;
	}
	public void setHx_id(String hx_id) {
		this.hx_id = hx_id;
	}
	public void setIcon_Url(String icon_Url) {
		this.icon_Url = icon_Url;
	}
	public void setInfo_money(String info_money) {
		this.info_money = info_money;
	}
	public void setInfo_order_date(String info_order_date) {
		this.info_order_date = info_order_date;
	}
	public void setInfo_order_time(String info_order_time) {
		this.info_order_time = info_order_time;
	}
	public void setInfo_order_week(String info_order_week) {
		this.info_order_week = info_order_week;
	}
	public void setInfo_state(String info_state) {
		this.info_state = info_state;
	}
	public void setInfo_type(String info_type) {
		this.info_type = info_type;
	}
	public void setInfodate(String infodate) {
		this.infodate = infodate;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOther_treatment(String other_treatment) {
		this.other_treatment = other_treatment;
	}
	public void setPicUrl(List<AskPicBean> picUrl) {
		this.picUrl = picUrl;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setUser_info_id(String user_info_id) {
		this.user_info_id = user_info_id;
	}
	public void setUser_relation_id(String user_relation_id) {
		this.user_relation_id = user_relation_id;
	}
	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}
	
	
	
}
