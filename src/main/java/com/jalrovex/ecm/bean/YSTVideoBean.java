/*
 * Mutable holder for a video entry with the same fields and types as YSTPojo minus title, sources,
 * author and content, each reached only through a plain getter and setter. Viewing count and
 * duration stay text, the id is a nullable Long, and the two int fields read as 0 until set.
 */
package com.jalrovex.ecm.bean;

import java.util.Date;

public class YSTVideoBean {
	private Date publishDate;
	private Long sid;
	private String summary;
	private String imageUrl;
	private String videoUrl;
	private String timeLength;
	private String lookNum;
	private int homed;
	private int orderNum;


	public int getHomed() {
		return this.homed;
	}

	public String getImageUrl() {
		return this.imageUrl;
	}

	public String getLookNum() {
		return this.lookNum;
	}

	public int getOrderNum() {
		return this.orderNum;
	}

	/**
	 * Hands out the stored Date itself, so callers share one mutable object with this bean.
	 */
	public Date getPublishDate() {
		return this.publishDate;
	}

	public Long getSid() {
		return this.sid;
	}

	public String getSummary() {
		return this.summary;
	}

	public String getTimeLength() {
		return this.timeLength;
	}

	public String getVideoUrl() {
		return this.videoUrl;
	}

	public void setHomed(int homed) {
		this.homed = homed;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setLookNum(String lookNum) {
		this.lookNum = lookNum;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}

	public void setPublishDate(Date publishDate) {
		this.publishDate = publishDate;
	}

	public void setSid(Long sid) {
		this.sid = sid;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTimeLength(String timeLength) {
		this.timeLength = timeLength;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

}
