/*
 * Describes one pharmacy for listing and detail display: name, images, address, phone, rating,
 * coordinates, insurance fields, counts and a distance. Every field is set and read through a bare
 * accessor pair with no validation or derivation. The distance is therefore whatever a caller
 * stores, not something computed here from latitude and longitude. The class is Serializable with
 * a fixed serialVersionUID.
 */
package com.jalrovex.ecm.bean;

import java.io.Serializable;

public class NewDrugShopInfo implements Serializable{

	private static final long serialVersionUID = 1L;

	/** 自增ID */
	private Long sid;

	/** 药店名字 */
	private String drugshopName;

	/** 药店icon */
	private String drugshopIcon;
	
	/** 药店Id */
	private String drugshopId;

	/** 评分 */
	private String rating;

	/** 药店地址 */
	private String drugshopAddress;

	/** 药店联系电话 */
	private String drugshopPhone;

	/** 纬度 */
	private String latitude;

	/** 经度 */
	private String longitude;

	/** 星级 */
	private String level;

	/** 保险标识 */
	private String healthType;

	/** 参保限制 */
	private String medicareCode;

	/** 药店展图 */
	private String locationPic;

	/** 特色 */
	private String remark;

	/** 推荐图 */
	private String recommendPic;

	/** 简介 */
	private String introduction;

	/** 是否保险 */
	private int isHealth;

	/** 服务医生 */
	private Long doctornum;

	/** 报销订单数 */
	private Long baoxiaoOrderNum;

	/** 是否在线门诊 */
	private int isOutpatient;
	
	/** 距离*/
	private Double distance;

	public Long getBaoxiaoOrderNum() {
		return baoxiaoOrderNum;
	}

	/**
	 * Boxed Double, so null means no distance was set. Unboxing it for sorting throws
	 * NullPointerException, while Comparator.nullsLast can order such entries last.
	 */
	public Double getDistance() {
		return distance;
	}

	/**
	 * Counts are boxed Long and null until set, unlike the int flags isHealth and isOutpatient,
	 * which read 0 by default.
	 */
	public Long getDoctornum() {
		return doctornum;
	}

	public String getDrugshopAddress() {
		return drugshopAddress;
	}

	public String getDrugshopIcon() {
		return drugshopIcon;
	}

	/**
	 * The pharmacy id here is a String, separate from the numeric Long sid returned by getSid, so
	 * lookups must use the matching one of the two.
	 */
	public String getDrugshopId() {
		return drugshopId;
	}

	public String getDrugshopName() {
		return drugshopName;
	}

	public String getDrugshopPhone() {
		return drugshopPhone;
	}

	public String getHealthType() {
		return healthType;
	}

	public String getIntroduction() {
		return introduction;
	}

	/**
	 * An int flag that defaults to 0, so an unset bean and one explicitly set to 0 look the same;
	 * healthType and medicareCode hold separate String data alongside it.
	 */
	public int getIsHealth() {
		return isHealth;
	}

	public int getIsOutpatient() {
		return isOutpatient;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLevel() {
		return level;
	}

	public String getLocationPic() {
		return locationPic;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getMedicareCode() {
		return medicareCode;
	}

	/**
	 * Rating and level stay as Strings, so ordering them as text puts "10" before "9"; convert
	 * them to numbers before comparing.
	 */
	public String getRating() {
		return rating;
	}

	public String getRecommendPic() {
		return recommendPic;
	}

	public String getRemark() {
		return remark;
	}

	public Long getSid() {
		return sid;
	}

	public void setBaoxiaoOrderNum(Long baoxiaoOrderNum) {
		this.baoxiaoOrderNum = baoxiaoOrderNum;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public void setDoctornum(Long doctornum) {
		this.doctornum = doctornum;
	}

	public void setDrugshopAddress(String drugshopAddress) {
		this.drugshopAddress = drugshopAddress;
	}

	public void setDrugshopIcon(String drugshopIcon) {
		this.drugshopIcon = drugshopIcon;
	}

	public void setDrugshopId(String drugshopId) {
		this.drugshopId = drugshopId;
	}

	public void setDrugshopName(String drugshopName) {
		this.drugshopName = drugshopName;
	}

	public void setDrugshopPhone(String drugshopPhone) {
		this.drugshopPhone = drugshopPhone;
	}

	public void setHealthType(String healthType) {
		this.healthType = healthType;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setIsHealth(int isHealth) {
		this.isHealth = isHealth;
	}

	public void setIsOutpatient(int isOutpatient) {
		this.isOutpatient = isOutpatient;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setLocationPic(String locationPic) {
		this.locationPic = locationPic;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setMedicareCode(String medicareCode) {
		this.medicareCode = medicareCode;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public void setRecommendPic(String recommendPic) {
		this.recommendPic = recommendPic;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSid(Long sid) {
		this.sid = sid;
	}

}
