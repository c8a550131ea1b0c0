/*
 * Bundles a combined search result: a list of illness entries and two lists of DoctorInfoBean
 * split into signed and unsigned doctors. Each list has its own int flag for whether a "more"
 * option is shown. The bean only stores what it is given, keeps the lists by reference, and leaves
 * each null until set.
 */
package com.jalrovex.ecm.bean;

import java.util.List;

/**
 * 综合搜索结果
 */
public class SearchResultBean {

	/**专病*/
	private List<IllnessBean>	illnessList;
	/**是否显示专病更多*/
	private int 				isShowIllnessMore;
	/**已签约医生*/
	private List<DoctorInfoBean>doctorList;
	/**未签约医生*/
	private List<DoctorInfoBean>noSigndoctorList;
	/**是否显示已签约医生更多*/
	private int 				isShowDoctorMore;
	/**是否显示未签约医生更多*/
	private int 				isShowNoSignDoctorMore;
	/**
	 * Returns the stored list itself, not a copy, so a caller's changes show up in this bean.
	 */
	public List<DoctorInfoBean> getDoctorList() {
		return doctorList;
	}
	public List<IllnessBean> getIllnessList() {
		return illnessList;
	}
	/**
	 * An int flag rather than a boolean, so it reads 0 until setIsShowDoctorMore runs.
	 */
	public int getIsShowDoctorMore() {
		return isShowDoctorMore;
	}
	public int getIsShowIllnessMore() {
		return isShowIllnessMore;
	}
	public int getIsShowNoSignDoctorMore() {
		return isShowNoSignDoctorMore;
	}
	public List<DoctorInfoBean> getNoSigndoctorList() {
		return noSigndoctorList;
	}
	public void setDoctorList(List<DoctorInfoBean> doctorList) {
		this.doctorList = doctorList;
	}
	public void setIllnessList(List<IllnessBean> illnessList) {
		this.illnessList = illnessList;
	}
	public void setIsShowDoctorMore(int isShowDoctorMore) {
		this.isShowDoctorMore = isShowDoctorMore;
	}
	public void setIsShowIllnessMore(int isShowIllnessMore) {
		this.isShowIllnessMore = isShowIllnessMore;
	}
	public void setIsShowNoSignDoctorMore(int isShowNoSignDoctorMore) {
		this.isShowNoSignDoctorMore = isShowNoSignDoctorMore;
	}
	public void setNoSigndoctorList(List<DoctorInfoBean> noSigndoctorList) {
		this.noSigndoctorList = noSigndoctorList;
	}

}
