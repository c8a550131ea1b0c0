package com.jalrovex.ecm.bean;

import java.util.Date;

/**
 * One video-consultation slot of a doctor: date, time of day and price.
 */
public class DoctorVideoBean {

	/** 视频时间ID */
	private String sid;

	/** 视频日期 */
	private Date videoDate;

	/** 时间段 */
	private String timeInfo;

	/** 价格 */
	private String money;

	public String getSid() {
		return sid;
	}

	public Date getVideoDate() {
		return videoDate;
	}

	public String getTimeInfo() {
		return timeInfo;
	}

	public String getMoney() {
		return money;
	}
}
