/*
 * Holds this_date and this_week strings, an ishave string and a list of DoctorPhoneTimeBean
 * entries, exposed through plain getters and setters with no checks or conversion.
 */
package com.jalrovex.ecm.bean;

import java.util.List;

public class DoctorPhoneTimeAllBean {

	private String ishave;
	private String this_date;
	private String this_week;

	private List<DoctorPhoneTimeBean> detaileInfosList;

	public List<DoctorPhoneTimeBean> getDetaileInfosList() {
		return detaileInfosList;
	}

	public String getIshave() {
		return ishave;
	}

	public String getThis_date() {
		return this_date;
	}

	public String getThis_week() {
		return this_week;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list show through
	 * getDetaileInfosList.
	 */
	public void setDetaileInfosList(
			List<DoctorPhoneTimeBean> detaileInfosList) {
		this.detaileInfosList = detaileInfosList;
	}

	public void setIshave(String ishave) {
		this.ishave = ishave;
	}

	public void setThis_date(String this_date) {
		this.this_date = this_date;
	}

	public void setThis_week(String this_week) {
		this.this_week = this_week;
	}

}
