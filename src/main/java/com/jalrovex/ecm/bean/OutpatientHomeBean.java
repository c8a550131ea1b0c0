/*
 * Summarises one doctor for an outpatient home listing: ids, name, job position, hospital name,
 * attending text, icon, service time, outpatient order count, outpatient time text, a hospital
 * total and tags. It is Serializable, and its accessors only store and return fields.
 */
package com.jalrovex.ecm.bean;

import java.io.Serializable;
import java.util.List;

public class OutpatientHomeBean implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * doctorSid and hospitalAllnum are boxed Longs that may be null, whereas serviceTime and
	 * outpatientOrderNum are ints that start at 0. Assigning a null getHospitalAllnum() to a long
	 * throws NullPointerException.
	 */
	private Long doctorSid;
	private String doctorName;
	private String doctorId;
	private String jobPosition;
	private String hospitalName;
	private String attending;
	private String doctorIcon;
	private int serviceTime;
	private int outpatientOrderNum;
	/**
	 * outpatientTime is free text; no time format is checked.
	 */
	private String outpatientTime;
	private Long hospitalAllnum;
	/**
	 * The setter keeps the caller's tag list itself. Serializing an instance requires
	 * DoctorTagsBean to be serializable.
	 */
	private List<DoctorTagsBean> doctorTagsList;
	public String getAttending() {
		return attending;
	}
	public String getDoctorIcon() {
		return doctorIcon;
	}
	public String getDoctorId() {
		return doctorId;
	}
	public String getDoctorName() {
		return doctorName;
	}
	public Long getDoctorSid() {
		return doctorSid;
	}
	public List<DoctorTagsBean> getDoctorTagsList() {
		return doctorTagsList;
	}
	public Long getHospitalAllnum() {
		return hospitalAllnum;
	}
	public String getHospitalName() {
		return hospitalName;
	}
	public String getJobPosition() {
		return jobPosition;
	}
	public int getOutpatientOrderNum() {
		return outpatientOrderNum;
	}
	public String getOutpatientTime() {
		return outpatientTime;
	}
	public int getServiceTime() {
		return serviceTime;
	}
	public void setAttending(String attending) {
		this.attending = attending;
	}
	public void setDoctorIcon(String doctorIcon) {
		this.doctorIcon = doctorIcon;
	}
	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}
	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
	public void setDoctorSid(Long doctorSid) {
		this.doctorSid = doctorSid;
	}
	public void setDoctorTagsList(List<DoctorTagsBean> doctorTagsList) {
		this.doctorTagsList = doctorTagsList;
	}
	public void setHospitalAllnum(Long hospitalAllnum) {
		this.hospitalAllnum = hospitalAllnum;
	}
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	public void setJobPosition(String jobPosition) {
		this.jobPosition = jobPosition;
	}
	public void setOutpatientOrderNum(int outpatientOrderNum) {
		this.outpatientOrderNum = outpatientOrderNum;
	}
	public void setOutpatientTime(String outpatientTime) {
		this.outpatientTime = outpatientTime;
	}
	public void setServiceTime(int serviceTime) {
		this.serviceTime = serviceTime;
	}
	
	
}
