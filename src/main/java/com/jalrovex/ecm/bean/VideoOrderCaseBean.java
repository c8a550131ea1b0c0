/*
 * Holds the case attached to a video order: case and video sids, patient age, name, sex and icon,
 * condition and drug text, and a list of VideoCasePicBean pictures. This bean and each picture
 * both carry a videoSid, and nothing here makes them match.
 */
package com.jalrovex.ecm.bean;

import java.util.List;

public class VideoOrderCaseBean {

	/**病例sid*/
	private Long	caseSid;
	/**视频sid*/
	private Long 	videoSid;
	/**年龄*/
	private int	age;
	/**病情信息*/
	private String	caseInfo;
	/**用户头像*/
	private String	userIcon;
	/**用药信息*/
	private String	drugInfo;
	/**用户名*/
	private String	name;
	/**性别*/
	private String	sex;
	/**病例图片*/
	private List<VideoCasePicBean>	picList;
	/**
	 * A primitive int that reads 0 when unset, unlike the Long sids, which read null.
	 */
	public int getAge() {
		return age;
	}
	public String getCaseInfo() {
		return caseInfo;
	}
	public Long getCaseSid() {
		return caseSid;
	}
	public String getDrugInfo() {
		return drugInfo;
	}
	public String getName() {
		return name;
	}
	/**
	 * Returns the stored list itself, null if unset, so edits made through it change this bean.
	 */
	public List<VideoCasePicBean> getPicList() {
		return picList;
	}
	public String getSex() {
		return sex;
	}
	public String getUserIcon() {
		return userIcon;
	}
	public Long getVideoSid() {
		return videoSid;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public void setCaseInfo(String caseInfo) {
		this.caseInfo = caseInfo;
	}
	public void setCaseSid(Long caseSid) {
		this.caseSid = caseSid;
	}
	public void setDrugInfo(String drugInfo) {
		this.drugInfo = drugInfo;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPicList(List<VideoCasePicBean> picList) {
		this.picList = picList;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
	public void setVideoSid(Long videoSid) {
		this.videoSid = videoSid;
	}

}
