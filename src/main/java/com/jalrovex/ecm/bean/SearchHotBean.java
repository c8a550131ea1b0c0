/*
 * Holds one hot-search entry: its sid, the keyword text and the search count. All three are boxed,
 * so each stays null until its setter runs.
 */
package com.jalrovex.ecm.bean;

/**
 * 热门搜索记录
 */
public class SearchHotBean {
	/** 唯一标识*/
	private Long	sid;
	/** 搜索内容*/
	private String	keyword;
	/** 搜索次数*/
	private Long 	searchCount;

	public String getKeyword() {
		return keyword;
	}
	/**
	 * Boxed Long, so assigning it to a long when unset throws NullPointerException.
	 */
	public Long getSearchCount() {
		return searchCount;
	}
	public Long getSid() {
		return sid;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public void setSearchCount(Long searchCount) {
		this.searchCount = searchCount;
	}
	public void setSid(Long sid) {
		this.sid = sid;
	}


}
