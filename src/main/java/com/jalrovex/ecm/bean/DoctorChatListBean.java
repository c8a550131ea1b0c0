/*
 * Describes one entry in a doctor chat list through fourteen String fields covering the ask, the
 * doctor and the user, each with a direct getter and setter. No field is typed beyond String, so
 * flags such as info_isfinish and the order value arrive as text that callers must interpret. An
 * unset field reads as null.
 */
package com.jalrovex.ecm.bean;

public class DoctorChatListBean {
	private String ask_info_id;
	private String ask_pic;
	private String doctor_hx_id;
	private String doctor_icon;
	private String doctor_info_id;

	private String doctor_job_position;
	private String doctor_name;
	private String info_content;
	private String info_date;
	/**
	 * Stored as text rather than a boolean, so checking for a particular value needs an equals
	 * call on the String. A null here is distinct from every set value.
	 */
	private String info_isfinish;
	private String info_type;
	/**
	 * Because order is a String, sorting entries by it is lexicographic: "10" sorts before "2"
	 * unless the caller parses it to a number first.
	 */
	private String order;
	private String user_info_id;
	private String user_relation_id;

	public String getAsk_info_id() {
		return ask_info_id;
	}

	public String getAsk_pic() {
		return ask_pic;
	}

	public String getDoctor_hx_id() {
		return doctor_hx_id;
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

	public String getInfo_content() {
		return info_content;
	}

	public String getInfo_date() {
		return info_date;
	}

	public String getInfo_isfinish() {
		return info_isfinish;
	}

	public String getInfo_type() {
		return info_type;
	}

	public String getOrder() {
		return order;
	}

	public String getUser_info_id() {
		return user_info_id;
	}

	public String getUser_relation_id() {
		return user_relation_id;
	}

	public void setAsk_info_id(String ask_info_id) {
		this.ask_info_id = ask_info_id;
	}

	public void setAsk_pic(String ask_pic) {
		this.ask_pic = ask_pic;
	}

	public void setDoctor_hx_id(String doctor_hx_id) {
		this.doctor_hx_id = doctor_hx_id;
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

	public void setInfo_content(String info_content) {
		this.info_content = info_content;
	}

	public void setInfo_date(String info_date) {
		this.info_date = info_date;
	}

	public void setInfo_isfinish(String info_isfinish) {
		this.info_isfinish = info_isfinish;
	}

	public void setInfo_type(String info_type) {
		this.info_type = info_type;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setUser_info_id(String user_info_id) {
		this.user_info_id = user_info_id;
	}

	public void setUser_relation_id(String user_relation_id) {
		this.user_relation_id = user_relation_id;
	}

}
