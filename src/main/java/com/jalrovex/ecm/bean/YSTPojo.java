/*
 * Mutable holder for one video record: each private field is read and written only through its
 * matching getter and setter, with no checks, copying or derived values in between. Viewing count
 * and duration are kept as text, so a caller needing numbers must parse them itself.
 */
package com.jalrovex.ecm.bean;

import java.util.Date;

public class YSTPojo {
	/**视频创建日期*/
	private Date publishDate;
	/**视频id*/
	private Long sid;
	/**视频标题*/
	private String title;
	/**视频来源*/
	private String sources;
	/**视频作者*/
	private String author;
	/**视频摘要*/
	private String summary;
	/**视频内容*/
	private String content;
	/**视频图片Url*/
	private String imageUrl;
	/**视频播放Url*/
	private String videoUrl;
	/**视频时长*/
	private String timeLength;
	/**视频观看次数*/
	private String lookNum;
	/**
	 * Carries no description and no logic here; being an int, it reads as 0 until setHomed is
	 * called.
	 */
	private int homed;
	/**视频顺序*/
	private int orderNum;
	public String getAuthor() {
		return this.author;
	}
	public String getContent() {
		return this.content;
	}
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
	 * Returns the stored Date object itself rather than a copy, so changes a caller makes to it
	 * show up in this record.
	 */
	public Date getPublishDate() {
		return this.publishDate;
	}
	/**
	 * The id is a boxed Long, so it stays null until setSid gives it a value.
	 */
	public Long getSid() {
		return this.sid;
	}
	public String getSources() {
		return this.sources;
	}
	public String getSummary() {
		return this.summary;
	}
	public String getTimeLength() {
		return this.timeLength;
	}
	public String getTitle() {
		return this.title;
	}
	public String getVideoUrl() {
		return this.videoUrl;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public void setContent(String content) {
		this.content = content;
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
	public void setSources(String sources) {
		this.sources = sources;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public void setTimeLength(String timeLength) {
		this.timeLength = timeLength;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
}
