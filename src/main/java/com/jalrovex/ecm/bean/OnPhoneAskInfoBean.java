/*
 * Holds one phone consultation booking as plain text: ask id, content and voice reference, order
 * number, patient, relation and doctor ids, the relation's name, the booked date, time slot and
 * week, pay type, amount, and treatment history. All sixteen instance fields are Strings that the
 * accessors store and return unchanged, with no parsing or validation.
 */
package com.jalrovex.ecm.bean;

import java.io.Serializable;

/**
 * serialVersionUID is fixed at 1. Every instance field is a String, so serializing an instance
 * needs no other class to be serializable.
 */
public class OnPhoneAskInfoBean implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * onphone_ask_info_id starts as null, and nothing in this class makes sure it is set before
	 * the bean is passed on.
	 */
	private String onphone_ask_info_id;
    private String onphone_ask_info_content;
    private String onphone_ask_info_voice;
    private String onphone_order_num;
    private String onphone_user_info_id;
    private String onphone_user_relation_id;
    private String onphone_user_relation_name;
    /**
     * onphone_date, onphone_time_order and onphone_week are separate Strings, so nothing checks
     * that the week matches the date or that the time slot is well formed.
     */
    private String onphone_date;
    /**
     * onphone_pay_type accepts any String, including empty.
     */
    private String onphone_pay_type;
    private String onphone_time_order;
    private String onphone_week;
    /**
     * onphone_money is kept as text, so comparing two amounts as strings puts "100" before "20".
     * Parse them before summing or ordering.
     */
    private String onphone_money;
    private String onphone_doctor_info_id;
    private String drug_treatment;
    private String clinic_hospital;
    private String other_treatment;

	/**
	 * Accessors are listed alphabetically rather than in field order. Each one reads or writes
	 * exactly one field.
	 */
	public String getClinic_hospital() {
		return clinic_hospital;
	}
	public String getDrug_treatment() {
		return drug_treatment;
	}
	public String getOnphone_ask_info_content() {
		return onphone_ask_info_content;
	}
	public String getOnphone_ask_info_id() {
		return onphone_ask_info_id;
	}
	public String getOnphone_ask_info_voice() {
		return onphone_ask_info_voice;
	}
	public String getOnphone_date() {
		return onphone_date;
	}
	public String getOnphone_doctor_info_id() {
		return onphone_doctor_info_id;
	}
	public String getOnphone_money() {
		return onphone_money;
	}
	public String getOnphone_order_num() {
		return onphone_order_num;
	}
	public String getOnphone_pay_type() {
		return onphone_pay_type;
	}
	public String getOnphone_time_order() {
		return onphone_time_order;
	}
	public String getOnphone_user_info_id() {
		return onphone_user_info_id;
	}
	public String getOnphone_user_relation_id() {
		return onphone_user_relation_id;
	}
	public String getOnphone_user_relation_name() {
		return onphone_user_relation_name;
	}
	public String getOnphone_week() {
		return onphone_week;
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
	public void setOnphone_ask_info_content(String onphone_ask_info_content) {
		this.onphone_ask_info_content = onphone_ask_info_content;
	}
	public void setOnphone_ask_info_id(String onphone_ask_info_id) {
		this.onphone_ask_info_id = onphone_ask_info_id;
	}
	public void setOnphone_ask_info_voice(String onphone_ask_info_voice) {
		this.onphone_ask_info_voice = onphone_ask_info_voice;
	}
	public void setOnphone_date(String onphone_date) {
		this.onphone_date = onphone_date;
	}
	public void setOnphone_doctor_info_id(String onphone_doctor_info_id) {
		this.onphone_doctor_info_id = onphone_doctor_info_id;
	}
	public void setOnphone_money(String onphone_money) {
		this.onphone_money = onphone_money;
	}
	public void setOnphone_order_num(String onphone_order_num) {
		this.onphone_order_num = onphone_order_num;
	}
	public void setOnphone_pay_type(String onphone_pay_type) {
		this.onphone_pay_type = onphone_pay_type;
	}
	public void setOnphone_time_order(String onphone_time_order) {
		this.onphone_time_order = onphone_time_order;
	}
	public void setOnphone_user_info_id(String onphone_user_info_id) {
		this.onphone_user_info_id = onphone_user_info_id;
	}
	public void setOnphone_user_relation_id(String onphone_user_relation_id) {
		this.onphone_user_relation_id = onphone_user_relation_id;
	}
	public void setOnphone_user_relation_name(String onphone_user_relation_name) {
		this.onphone_user_relation_name = onphone_user_relation_name;
	}
	public void setOnphone_week(String onphone_week) {
		this.onphone_week = onphone_week;
	}
	public void setOther_treatment(String other_treatment) {
		this.other_treatment = other_treatment;
	}
    
    

}
