/*
 * Carries an online consultation booking: question content and voice link, user, relation and
 * doctor ids, amount, order number and payment type, plus clinic, drug and other treatment text.
 * Every field is a String reached through a bare getter and setter pair, so nothing is parsed,
 * checked or derived. The class is Serializable with a fixed version constant. Its field names
 * match OnAddTimeAskInfoBean with an online_ prefix instead of addtime_, except the three
 * treatment fields, which have no prefix.
 */
package com.jalrovex.ecm.bean;

import java.io.Serializable;

public class OnLineAskInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**在线预约订单编号**/
	private String online_ask_info_id;
	
	/**预约内容**/
	private String online_ask_info_content;
	
	/**语音地址**/
	private String online_ask_info_voice;
	
	/**用户id**/
	private String online_user_info_id;
	
	/**用户关系id**/
	private String online_user_relation_id;
	
	/**用户关系昵称**/
	private String online_user_relation_name;
	
	/**医生id**/
	private String online_doctor_info_id;
	
	/**预约金额**/
	private String online_money;
	
	/**预约订单号**/
	private String online_order_num;
	
	/**支付方式**/
	private String online_pay_type;
	
	/**门诊信息**/
	private String clinic_hospital;
	
	/**药物治疗**/
	private String drug_treatment;
	
	/**其他治疗**/
	private String other_treatment;
	
	/**
	 * The three treatment fields lack the online_ prefix, so name-based mapping must use
	 * clinic_hospital, drug_treatment and other_treatment as written.
	 */
	public String getClinic_hospital() {
		return clinic_hospital;
	}
	public String getDrug_treatment() {
		return drug_treatment;
	}
	public String getOnline_ask_info_content() {
		return online_ask_info_content;
	}
	/**
	 * This id and the order number from getOnline_order_num are both plain strings that this class
	 * never relates or validates.
	 */
	public String getOnline_ask_info_id() {
		return online_ask_info_id;
	}
	public String getOnline_ask_info_voice() {
		return online_ask_info_voice;
	}
	public String getOnline_doctor_info_id() {
		return online_doctor_info_id;
	}
	/**
	 * The amount is held as text; parse it, for example with new BigDecimal, before any
	 * arithmetic, which throws NumberFormatException on non-numeric text.
	 */
	public String getOnline_money() {
		return online_money;
	}
	public String getOnline_order_num() {
		return online_order_num;
	}
	public String getOnline_pay_type() {
		return online_pay_type;
	}
	public String getOnline_user_info_id() {
		return online_user_info_id;
	}
	/**
	 * The relation id and relation name are set separately, so nothing keeps the name in step with
	 * the id.
	 */
	public String getOnline_user_relation_id() {
		return online_user_relation_id;
	}
	public String getOnline_user_relation_name() {
		return online_user_relation_name;
	}
	public String getOther_treatment() {
		return other_treatment;
	}
	public void setClinic_hospital(String clinic_hospital) {
		this.clinic_hospital = clinic_hospital;
	}
	public void setDrug_treatment(String drug_treatment) {
		this.drug_treatment = drug_treatment;
	}
	public void setOnline_ask_info_content(String online_ask_info_content) {
		this.online_ask_info_content = online_ask_info_content;
	}
	public void setOnline_ask_info_id(String online_ask_info_id) {
		this.online_ask_info_id = online_ask_info_id;
	}
	public void setOnline_ask_info_voice(String online_ask_info_voice) {
		this.online_ask_info_voice = online_ask_info_voice;
	}
	public void setOnline_doctor_info_id(String online_doctor_info_id) {
		this.online_doctor_info_id = online_doctor_info_id;
	}
	public void setOnline_money(String online_money) {
		this.online_money = online_money;
	}
	public void setOnline_order_num(String online_order_num) {
		this.online_order_num = online_order_num;
	}
	public void setOnline_pay_type(String online_pay_type) {
		this.online_pay_type = online_pay_type;
	}
	public void setOnline_user_info_id(String online_user_info_id) {
		this.online_user_info_id = online_user_info_id;
	}
	public void setOnline_user_relation_id(String online_user_relation_id) {
		this.online_user_relation_id = online_user_relation_id;
	}
	public void setOnline_user_relation_name(String online_user_relation_name) {
		this.online_user_relation_name = online_user_relation_name;
	}
	public void setOther_treatment(String other_treatment) {
		this.other_treatment = other_treatment;
	}
}
