/*
 * Holds one appointment record as mutable String fields, each with a plain getter and setter; no
 * method here checks, converts or links values, so whatever a caller sets, null included, comes
 * back unchanged.
 */
package com.jalrovex.ecm.bean;

/**
 * 我的预约Bean
 */
public class MyOrderBean {
	/**
	 * Like every field, this is a String, so any comparison or sorting on it is textual.
	 */
	private String ask_info_id;
	//预约类型
	private String info_type;
	//医生头像
	private String doctor_icon;
	//医生id
	private String doctor_info_id;
	//医生名字
	private String doctor_name;
	//医生所在医院
	private String doctor_office_hospital;
	//医生职称
	private String doctor_job_position;
	//预约日期
	private String info_date;
	//价格
	private String info_money;
	//是否可以评价
	private String isevaluate;
	private String user_info_id;
	/**
	 * Field names mix underscore and camelCase spelling, and each accessor name copies its field's
	 * spelling exactly.
	 */
	private String orderId;
	//是否可以分享
	private String isCanShare;
	//是否支付
	private String isPay;
	/**
	 * Getters return the stored value as is, null when it was never set.
	 */
	public String getAsk_info_id() {
		return ask_info_id;
	}
	public String getDoctor_icon() {
		return doctor_icon;
	}
	public String getDoctor_info_id() {
		return doctor_info_id;
	}
	public String getDoctor_job_position() {
		return doctor_job_position;
	}
	public String getDoctor_name() {
		return doctor_name;
	}
	public String getDoctor_office_hospital() {
		return doctor_office_hospital;
	}
	public String getInfo_date() {
		return info_date;
	}
	public String getInfo_money() {
		return info_money;
	}
	public String getInfo_type() {
		return info_type;
	}
	public String getIsCanShare() {
		return isCanShare;
	}
	public String getIsPay() {
		return isPay;
	}
	public String getIsevaluate() {
		return isevaluate;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getUser_info_id() {
		return user_info_id;
	}
	/**
	 * Setters overwrite the field with no validation, so passing null clears it.
	 */
	public void setAsk_info_id(String ask_info_id) {
		this.ask_info_id = ask_info_id;
	}
	public void setDoctor_icon(String doctor_icon) {
		this.doctor_icon = doctor_icon;
	}
	public void setDoctor_info_id(String doctor_info_id) {
		this.doctor_info_id = doctor_info_id;
	}
	public void setDoctor_job_position(String doctor_job_position) {
		this.doctor_job_position = doctor_job_position;
	}
	public void setDoctor_name(String doctor_name) {
		this.doctor_name = doctor_name;
	}
	public void setDoctor_office_hospital(String doctor_office_hospital) {
		this.doctor_office_hospital = doctor_office_hospital;
	}
	public void setInfo_date(String info_date) {
		this.info_date = info_date;
	}
	public void setInfo_money(String info_money) {
		this.info_money = info_money;
	}
	public void setInfo_type(String info_type) {
		this.info_type = info_type;
	}
	public void setIsCanShare(String isCanShare) {
		this.isCanShare = isCanShare;
	}
	public void setIsPay(String isPay) {
		this.isPay = isPay;
	}
	public void setIsevaluate(String isevaluate) {
		this.isevaluate = isevaluate;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setUser_info_id(String user_info_id) {
		this.user_info_id = user_info_id;
	}
	
	
}
