/*
 * Holds one sortable display entry: an id, the shown name and the initial letters of that name's
 * pinyin, which act as its sort key. It has a no-argument constructor and one that sets all three
 * fields.
 */
package com.jalrovex.ecm.bean;

import java.io.Serializable;

public class SortModel implements Serializable{

	private static final long serialVersionUID = 1L;
	private String name;   //显示的数据
	private String sortLetters;  //显示数据拼音的首字母
	private String id;
	
	public SortModel() {}
	
	/**
	 * Arguments go in the order id, name, sortLetters. All three are Strings, so swapped arguments
	 * still compile.
	 */
	public SortModel(String id, String name, String sortLetters) {
		super();
		this.id = id;
		this.name = name;
		this.sortLetters = sortLetters;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

}
