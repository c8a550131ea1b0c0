/*
 * Holds the request data for an added consultation booking: content, voice link, user, relation
 * and doctor ids, amount, order number, payment type, and the booked time slot, date and weekday.
 * Every field is a String with a prefixed underscore name. Each instance accessor only stores or
 * returns its field, so no field is parsed or checked here. The class is Serializable.
 */
package com.jalrovex.ecm.bean;

import java.io.Serializable;

public class OnAddTimeAskInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 追加图文订单编号 **/
	private String addtime_ask_info_id;
	/** 预约内容 **/
	private String addtime_ask_info_content;
	/** 语音地址 **/
	private String addtime_ask_info_voice;
	/** 用户id **/
	private String addtime_user_info_id;
	/** 用户关系id **/
	private String addtime_user_relation_id;
	/** 用户关系昵称 **/
	private String addtime_user_relation_name;
	/** 医生id **/
	private String addtime_doctor_info_id;
	/** 预约金额 **/
	private String addtime_money;
	/** 预约订单号 **/
	private String addtime_order_num;
	/** 支付方式 **/
	private String addtime_pay_type;
	/** 时间段 **/
	private String addtime_time_info;
	/** 日期 **/
	private String addtime_date;
	/** 周 **/
	private String addtime_week;

	/**
	 * Static accessor for the serialization version constant; it always returns 1L and touches no
	 * instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getAddtime_ask_info_content() {
		return addtime_ask_info_content;
	}

	/**
	 * This id is separate from addtime_order_num; both are independent strings that this class
	 * never links or checks.
	 */
	public String getAddtime_ask_info_id() {
		return addtime_ask_info_id;
	}

	public String getAddtime_ask_info_voice() {
		return addtime_ask_info_voice;
	}

	public String getAddtime_date() {
		return addtime_date;
	}

	public String getAddtime_doctor_info_id() {
		return addtime_doctor_info_id;
	}

	/**
	 * The amount is kept as text, so a value such as "9.90" must be parsed before comparing or
	 * adding; compared as strings, "10.00" sorts before "9.90".
	 */
	public String getAddtime_money() {
		return addtime_money;
	}

	public String getAddtime_order_num() {
		return addtime_order_num;
	}

	/**
	 * Payment type is free text, and no allowed set of values is enforced here.
	 */
	public String getAddtime_pay_type() {
		return addtime_pay_type;
	}

	/**
	 * Time slot, date and weekday are three separate strings, and setting one does not update the
	 * others, so a caller changing the booking must set all three.
	 */
	public String getAddtime_time_info() {
		return addtime_time_info;
	}

	public String getAddtime_user_info_id() {
		return addtime_user_info_id;
	}

	public String getAddtime_user_relation_id() {
		return addtime_user_relation_id;
	}

	public String getAddtime_user_relation_name() {
		return addtime_user_relation_name;
	}

	public String getAddtime_week() {
		return addtime_week;
	}

	public void setAddtime_ask_info_content(String addtime_ask_info_content) {
		this.addtime_ask_info_content = addtime_ask_info_content;
	}

	public void setAddtime_ask_info_id(String addtime_ask_info_id) {
		this.addtime_ask_info_id = addtime_ask_info_id;
	}

	public void setAddtime_ask_info_voice(String addtime_ask_info_voice) {
		this.addtime_ask_info_voice = addtime_ask_info_voice;
	}

	public void setAddtime_date(String addtime_date) {
		this.addtime_date = addtime_date;
	}

	public void setAddtime_doctor_info_id(String addtime_doctor_info_id) {
		this.addtime_doctor_info_id = addtime_doctor_info_id;
	}

	public void setAddtime_money(String addtime_money) {
		this.addtime_money = addtime_money;
	}

	public void setAddtime_order_num(String addtime_order_num) {
		this.addtime_order_num = addtime_order_num;
	}

	public void setAddtime_pay_type(String addtime_pay_type) {
		this.addtime_pay_type = addtime_pay_type;
	}

	public void setAddtime_time_info(String addtime_time_info) {
		this.addtime_time_info = addtime_time_info;
	}

	public void setAddtime_user_info_id(String addtime_user_info_id) {
		this.addtime_user_info_id = addtime_user_info_id;
	}

	public void setAddtime_user_relation_id(String addtime_user_relation_id) {
		this.addtime_user_relation_id = addtime_user_relation_id;
	}

	public void setAddtime_user_relation_name(String addtime_user_relation_name) {
		this.addtime_user_relation_name = addtime_user_relation_name;
	}

	public void setAddtime_week(String addtime_week) {
		this.addtime_week = addtime_week;
	}

}
