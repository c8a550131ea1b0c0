/*
 * Holds one evaluation record as nine strings with plain getters and setters and no validation, so
 * every field is null until set and the level, date and type values are kept as unparsed text.
 */
package com.jalrovex.ecm.bean;

/**
 * 医生 评价 bean
 */
public class EvaluateInfoBean {

	/**
	 * The ask_info_id, doctor_info_id and user_info_id fields use the same names as fields in
	 * FreeAskBean and DoctorPhoneTimeBean, and hold their ids as strings in the same way.
	 */
	private String ask_info_id;

	private String doctor_evaluate_content;

	private String doctor_evaluate_date;

	/**
	 * No range or format is enforced; any string, including an empty one, is accepted as the
	 * level.
	 */
	private String doctor_evaluate_level;

	private String doctor_evaluate_name;

	private String doctor_evaluate_type;

	private String doctor_info_id;

	private String user_info_id;

	/**
	 * Stored as given, with no masking or format check.
	 */
	private String user_phone;

	public String getAsk_info_id() {
		return this.ask_info_id;
	}

	public String getDoctor_evaluate_content() {
		return this.doctor_evaluate_content;
	}

	/**
	 * Returns the raw string; callers that sort or compare dates must parse it themselves.
	 */
	public String getDoctor_evaluate_date() {
		return this.doctor_evaluate_date;
	}

	public String getDoctor_evaluate_level() {
		return this.doctor_evaluate_level;
	}

	public String getDoctor_evaluate_name() {
		return this.doctor_evaluate_name;
	}

	public String getDoctor_evaluate_type() {
		return this.doctor_evaluate_type;
	}

	public String getDoctor_info_id() {
		return this.doctor_info_id;
	}

	public String getUser_info_id() {
		return this.user_info_id;
	}

	public String getUser_phone() {
		return this.user_phone;
	}

	public void setAsk_info_id(String ask_info_id) {
		this.ask_info_id = ask_info_id;
	}

	public void setDoctor_evaluate_content(String doctor_evaluate_content) {
		this.doctor_evaluate_content = doctor_evaluate_content;
	}

	public void setDoctor_evaluate_date(String doctor_evaluate_date) {
		this.doctor_evaluate_date = doctor_evaluate_date;
	}

	public void setDoctor_evaluate_level(String doctor_evaluate_level) {
		this.doctor_evaluate_level = doctor_evaluate_level;
	}

	public void setDoctor_evaluate_name(String doctor_evaluate_name) {
		this.doctor_evaluate_name = doctor_evaluate_name;
	}

	public void setDoctor_evaluate_type(String doctor_evaluate_type) {
		this.doctor_evaluate_type = doctor_evaluate_type;
	}

	public void setDoctor_info_id(String doctor_info_id) {
		this.doctor_info_id = doctor_info_id;
	}

	public void setUser_info_id(String user_info_id) {
		this.user_info_id = user_info_id;
	}

	public void setUser_phone(String user_phone) {
		this.user_phone = user_phone;
	}

}
