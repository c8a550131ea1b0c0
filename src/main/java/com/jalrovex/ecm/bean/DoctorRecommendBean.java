/*
 * Carries five doctor-related strings with plain getters and setters and no checks; an unset field
 * reads as null, and the image and intro values are kept exactly as given.
 */
package com.jalrovex.ecm.bean;

public class DoctorRecommendBean {

	private String doctorHospital;
	/**
	 * Kept as a String, unlike the Long sid fields of the tag and visit-time beans.
	 */
	private String doctorId;
	private String doctorImage;
	private String doctorIntro;
	private String doctorName;

	public String getDoctorHospital() {
		return doctorHospital;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public String getDoctorImage() {
		return doctorImage;
	}

	public String getDoctorIntro() {
		return doctorIntro;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorHospital(String doctorHospital) {
		this.doctorHospital = doctorHospital;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public void setDoctorImage(String doctorImage) {
		this.doctorImage = doctorImage;
	}

	public void setDoctorIntro(String doctorIntro) {
		this.doctorIntro = doctorIntro;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

}
