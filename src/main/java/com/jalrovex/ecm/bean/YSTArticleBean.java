/*
 * Holds one course article: sid, title, summary, full content, publish Date, title image path and
 * the sid of the section it belongs to. Getters and setters pass values through unchanged.
 */
package com.jalrovex.ecm.bean;

import java.util.Date;

/**
 * 康课程文章
 */
public class YSTArticleBean {

	/** 文章唯一标识 */
	private Long sid;
	/** 标题 */
	private String title;
	/** 概述 */
	private String summary;
	/** 课程详细 */
	private String content;
	/** 发表时间*/
	private Date publishDate;
	/** 标题图片路径 */
	private String imageUrl;
	/** 专区唯一标识 */
	private Long sectionSid;

	public String getContent() {
		return content;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * Returns the Date reference, so changing that object changes this article's publish date.
	 */
	public Date getPublishDate() {
		return publishDate;
	}

	/**
	 * A boxed Long, null until set. It is this article's only link to its section.
	 */
	public Long getSectionSid() {
		return sectionSid;
	}

	public Long getSid() {
		return sid;
	}

	public String getSummary() {
		return summary;
	}

	public String getTitle() {
		return title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setPublishDate(Date publishDate) {
		this.publishDate = publishDate;
	}

	public void setSectionSid(Long sectionSid) {
		this.sectionSid = sectionSid;
	}

	public void setSid(Long sid) {
		this.sid = sid;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTitle(String title) {
		this.title = title;
	}


}
