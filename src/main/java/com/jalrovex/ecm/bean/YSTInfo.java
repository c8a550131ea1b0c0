/*
 * Holds one section: its name, its Long sid and a list of YSTPojo entries. The list is kept by
 * reference and stays null until setList is called.
 */
package com.jalrovex.ecm.bean;

import java.util.List;

public class YSTInfo {
	/**专区名*/
	private String		sectionName;
	/**专区id*/
	private Long		sid;
	/**专区文章列表*/
	private List<YSTPojo> list;

	public List<YSTPojo> getList() {
		return list;
	}

	public String getSectionName() {
		return sectionName;
	}

	public Long getSid() {
		return sid;
	}

	public void setList(List<YSTPojo> list) {
		this.list = list;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	public void setSid(Long sid) {
		this.sid = sid;
	}

}
