/*
 * Groups a hospital name with a list of DoctorVisitsTimeBean entries; the list is stored and
 * returned by reference, so callers share it, can change it, and may get null if it was never set.
 */
package com.jalrovex.ecm.bean;

import java.util.List;

public class DoctorVisitsTimePojo {

	private String hospitalName;
	private List<DoctorVisitsTimeBean> timeList;

	public String getHospitalName() {
		return hospitalName;
	}

	public List<DoctorVisitsTimeBean> getTimeList() {
		return timeList;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public void setTimeList(List<DoctorVisitsTimeBean> timeList) {
		this.timeList = timeList;
	}

}
