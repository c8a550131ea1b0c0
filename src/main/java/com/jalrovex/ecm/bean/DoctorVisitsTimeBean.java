/*
 * Holds one visit-time entry with plain getters and setters; DoctorVisitsTimePojo groups lists of
 * these under a hospital name.
 */
package com.jalrovex.ecm.bean;

/**
 * 医生坐诊时间 模型
 */
public class DoctorVisitsTimeBean {

	/**
	 * A String id, while sid and hospitalSid are Long and stay null until set.
	 */
	private String doctorInfoId;

	/**
	 * The hospital text and hospitalSid are set independently; nothing here keeps them matching.
	 */
	private String hospital;
	private Long hospitalSid;
	private Long sid;
	private String timeInfo;
	private String weekNum;

	public String getDoctorInfoId() {
		return doctorInfoId;
	}

	public String getHospital() {
		return hospital;
	}

	public Long getHospitalSid() {
		return hospitalSid;
	}

	public Long getSid() {
		return sid;
	}

	public String getTimeInfo() {
		return timeInfo;
	}

	public String getWeekNum() {
		return weekNum;
	}

	public void setDoctorInfoId(String doctorInfoId) {
		this.doctorInfoId = doctorInfoId;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public void setHospitalSid(Long hospitalSid) {
		this.hospitalSid = hospitalSid;
	}

	public void setSid(Long sid) {
		this.sid = sid;
	}

	public void setTimeInfo(String timeInfo) {
		this.timeInfo = timeInfo;
	}

	public void setWeekNum(String weekNum) {
		this.weekNum = weekNum;
	}

}
