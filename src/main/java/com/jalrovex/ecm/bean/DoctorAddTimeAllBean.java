/*
 * Groups a list of DoctorAddTimeBean entries with three String values (ishave, this_date and
 * this_week) as a plain bean. The getter returns the stored list itself, and nothing checks that
 * each entry's own this_date matches this one.
 */
package com.jalrovex.ecm.bean;

import java.util.List;

public class DoctorAddTimeAllBean {
	private List<DoctorAddTimeBean> detaileInfosList;
	private String ishave;
	private String this_date;
	private String this_week;

	
	public List<DoctorAddTimeBean> getDetaileInfosList() {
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
	public void setDetaileInfosList(List<DoctorAddTimeBean> detaileInfosList) {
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
