/*
 * Holds one slot entry of eight String values, including the counts all_num and left_num, with
 * plain getters and setters and no validation.
 */
package com.jalrovex.ecm.bean;

public class DoctorAddTimeBean {
	/**
	 * Both counts are text, so comparing them needs parsing first: as strings "10" sorts before
	 * "9", while as numbers 9 is less than 10. Nothing here keeps left_num at or below all_num.
	 */
	private String all_num;
	private String doctor_info_id;
	private String hospital;
	private String isCan;
	private String left_num;
	private String this_date;
	private String time_info;
	private String week_num;

	public String getAll_num() {
		return all_num;
	}

	public String getDoctor_info_id() {
		return doctor_info_id;
	}

	public String getHospital() {
		return hospital;
	}

	public String getIsCan() {
		return isCan;
	}

	public String getLeft_num() {
		return left_num;
	}

	public String getThis_date() {
		return this_date;
	}

	public String getTime_info() {
		return time_info;
	}

	public String getWeek_num() {
		return week_num;
	}

	public void setAll_num(String all_num) {
		this.all_num = all_num;
	}

	public void setDoctor_info_id(String doctor_info_id) {
		this.doctor_info_id = doctor_info_id;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public void setIsCan(String isCan) {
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
