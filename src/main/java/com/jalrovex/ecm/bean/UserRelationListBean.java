/*
 * Holds a name and a remind text for one relation-list entry, each stored and returned as given.
 */
package com.jalrovex.ecm.bean;

public class UserRelationListBean {
	private String name;
	private String remind;
	public String getName() {
		return name;
	}
	/**
	 * Null until setRemind runs.
	 */
	public String getRemind() {
		return remind;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setRemind(String remind) {
		this.remind = remind;
	}

}
