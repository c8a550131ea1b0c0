/*
 * Holds one time-slot row for a doctor as seven strings with plain getters and setters; nothing is
 * parsed, checked or derived, so counts and dates stay text and every field is null until set. The
 * isCan field has two accessor pairs, so a value written through either spelling is read back
 * through both.
 */
package com.jalrovex.ecm.bean;

public class DoctorPhoneTimeBean {

	private String all_num;

	private String doctor_info_id;

	private String isCan;

	private String left_num;

	private String this_date;

	private String time_info;

	private String week_num;

	public String getAll_num() {
		return this.all_num;
	}

	public String getDoctor_info_id() {
		return this.doctor_info_id;
	}

	public String getIsCan() {
		return this.isCan;
	}

	/**
	 * Under JavaBeans naming this pair exposes a second property, iscan, backed by the same isCan
	 * field.
	 */
	public String getIscan() {
		return this.isCan;
	}

	public String getLeft_num() {
		return this.left_num;
	}

	public String getThis_date() {
		return this.this_date;
	}

	public String getTime_info() {
		return this.time_info;
	}

	public String getWeek_num() {
		return this.week_num;
	}

	public void setAll_num(String all_num) {
		this.all_num = all_num;
	}

	public void setDoctor_info_id(String doctor_info_id) {
		this.doctor_info_id = doctor_info_id;
	}

	public void setIsCan(String isCan) {
		this.isCan = isCan;
	}

	public void setIscan(String isCan) {
		this.isCan = isCan;
	}

	public void setLeft_num(String left_num) {
		this.left_num = left_num;
	}

	public void setThis_date(String this_date) {
		this.this_date = this_date;
	}

	public void setTime_info(String time_info) {
		this.time_info = time_info;
	}

	public void setWeek_num(String week_num) {
		this.week_num = week_num;
	}

}
