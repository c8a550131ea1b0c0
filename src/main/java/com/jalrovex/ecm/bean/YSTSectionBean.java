/*
 * Holds one section's id, name and selected flag behind plain accessors; the flag follows the
 * boolean bean pattern isSelect/setSelect and starts false.
 */
package com.jalrovex.ecm.bean;

public class YSTSectionBean {
	private Long sid;
	private String sectionName;
	private boolean isSelect;


	public String getSectionName() {
		return this.sectionName;
	}

	public Long getSid() {
		return this.sid;
	}

	public boolean isSelect() {
		return this.isSelect;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setSid(Long sid) {
		this.sid = sid;
	}

}
