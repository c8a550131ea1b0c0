/*
 * Carries one row of a cure-scheme list in fourteen String fields about the ask, the doctor, the
 * order and its states, each with a matching getter and setter and no logic between them. Unlike
 * CureSchemeInfo it holds no nested list or drug store object, only flat text. Every value,
 * including dates and states, reaches callers as an unparsed String that may be null.
 */
package com.jalrovex.ecm.bean;

public class CureSchemeListBean {
	private String ask_info_id;
	private String cure_type;
	private String curescheme_info_id;

	private String doctor_icon;
	private String doctor_info_id;
	private String doctor_job_position;
	private String doctor_name;
	private String doctor_office_hospital;
	private String drug_state;
	/**
	 * Exposed as the property indo_date through getIndo_date and setIndo_date, so any code that
	 * reads this bean by property name must use that spelling.
	 */
	private String indo_date;
	private String info_content;
	private String info_type;
	private String order_id;
	/**
	 * drug_state and order_state are set independently. The bean never derives one from the other
	 * or checks them against each other.
	 */
	private String order_state;
	public String getAsk_info_id() {
		return ask_info_id;
	}
	public String getCure_type() {
		return cure_type;
	}
	public String getCurescheme_info_id() {
		return curescheme_info_id;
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

	public String getDrug_state() {
		return drug_state;
	}

	public String getIndo_date() {
		return indo_date;
	}

	public String getInfo_content() {
		return info_content;
	}

	public String getInfo_type() {
		return info_type;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getOrder_state() {
		return order_state;
	}

	public void setAsk_info_id(String ask_info_id) {
		this.ask_info_id = ask_info_id;
	}

	public void setCure_type(String cure_type) {
		this.cure_type = cure_type;
	}

	public void setCurescheme_info_id(String curescheme_info_id) {
		this.curescheme_info_id = curescheme_info_id;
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

	public void setDrug_state(String drug_state) {
		this.drug_state = drug_state;
	}

	public void setIndo_date(String indo_date) {
		this.indo_date = indo_date;
	}

	public void setInfo_content(String info_content) {
		this.info_content = info_content;
	}

	public void setInfo_type(String info_type) {
		this.info_type = info_type;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setOrder_state(String order_state) {
		this.order_state = order_state;
	}
	
	
	
}
