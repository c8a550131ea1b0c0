/*
 * Holds one row of a user's case list: icon, name, department and hospital, job title, last-update
 * time and a doctor_id. All fields are strings, so no date parsing or number checks happen here.
 */
package com.jalrovex.ecm.bean;

/**
 *用户病例列表数据
 */
public class UserCaseForUserInfo {
	/**
	 * 用户头像
	 */
	private String user_icon;
	/**
	 * 用户姓名
	 */
	private String name;
	/**
	 * 科室医院
	 */
	private String office_hospital;
	/**
	 * 职称
	 */
	private String job_position;
	/**
	 * 上次更新时间
	 */
	private String max_date;
	/**
	 * 病例用户id
	 */
	private String doctor_id;
	/**
	 * Returns doctor_id as stored, null until setDoctor_id runs.
	 */
	public String getDoctor_id() {
		return doctor_id;
	}
	public String getJob_position() {
		return job_position;
	}
	/**
	 * The last-update time is text. Sorting rows by it compares characters unless it is parsed
	 * first.
	 */
	public String getMax_date() {
		return max_date;
	}
	public String getName() {
		return name;
	}
	public String getOffice_hospital() {
		return office_hospital;
	}
	/**
	 * Returns the icon string as stored, with no default when it is unset.
	 */
	public String getUser_icon() {
		return user_icon;
	}
	public void setDoctor_id(String doctor_id) {
		this.doctor_id = doctor_id;
	}
	public void setJob_position(String job_position) {
		this.job_position = job_position;
	}
	public void setMax_date(String max_date) {
		this.max_date = max_date;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOffice_hospital(String office_hospital) {
		this.office_hospital = office_hospital;
	}
	public void setUser_icon(String user_icon) {
		this.user_icon = user_icon;
	}

}
