/*
 * Carries one outpatient order for a list view: doctor details, visit date and times, the clinic's
 * name and coordinates, two prices and several int status codes. Each field has only a plain
 * getter and setter with no checks, so dates, times and coordinates stay as the strings a caller
 * supplies. The class is Serializable. For the Long and BigDecimal fields null means unset, while
 * the int fields read 0 when unset.
 */
package com.jalrovex.ecm.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class MyOutPatientOrderListBean implements Serializable {

	/**
	 * Fixed at 1L, so an instance serialized before fields were added or removed still
	 * deserializes, and fields absent from the stream get their default values.
	 */
	private static final long serialVersionUID = 1L;

	/** 门诊自增ID */
	private Long outpatientSid;

	/** 门诊订单号 */
	private String orderId;

	/** 药店自增ID */
	private Long drugshopId;

	/** 医生名字 */
	private String name;

	/** 医生头像 */
	private String doctorIcon;

	/** 医生职称 */
	private String jobPosition;

	/** 医生科室 */
	private String officeHospital;

	/** 就诊日期 */
	private String outpatientDate;

	/** 结束时间 */
	private String endDate;

	/** 就诊时间 */
	private String outpatientTime;

	/** 订单状态 */
	private int orderState;

	/** 纬度 */
	private String latitude;

	/** 经度 */
	private String longitude;

	/** 诊所名称 */
	private String drugshopName;

	/** 传递金额 */
	private BigDecimal price;

	/** 价格 */
	private BigDecimal originalPrice;

	/** 套餐数量 */
	private int minNum;

	/** 套餐特色描述 */
	private String specialDes;

	/** 二维码 */
	private String qrCode;

	/** 状态 */
	private int state;

	/** 支付平台 */
	private int payPlatform;

	/** 参保限制 */
	private String medicareCode;

	/** 套餐数 */
	private int orderNum;

	public String getDoctorIcon() {
		return doctorIcon;
	}

	/**
	 * Returns a boxed Long that is null until set; assigning it to a long unboxes it and then
	 * throws NullPointerException.
	 */
	public Long getDrugshopId() {
		return drugshopId;
	}

	public String getDrugshopName() {
		return drugshopName;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getJobPosition() {
		return jobPosition;
	}

	/**
	 * Coordinates are kept as text with no format or range check; parse them, for example with
	 * Double.parseDouble, before any distance math.
	 */
	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getMedicareCode() {
		return medicareCode;
	}

	public int getMinNum() {
		return minNum;
	}

	public String getName() {
		return name;
	}

	public String getOfficeHospital() {
		return officeHospital;
	}

	public String getOrderId() {
		return orderId;
	}

	public int getOrderNum() {
		return orderNum;
	}

	public int getOrderState() {
		return orderState;
	}

	/**
	 * BigDecimal values are immutable, so returning the stored reference lets callers read but not
	 * alter the amount. Compare amounts with compareTo, since equals also compares scale and
	 * treats 2.0 and 2.00 as unequal.
	 */
	public BigDecimal getOriginalPrice() {
		return originalPrice;
	}

	public String getOutpatientDate() {
		return outpatientDate;
	}

	public Long getOutpatientSid() {
		return outpatientSid;
	}

	public String getOutpatientTime() {
		return outpatientTime;
	}

	public int getPayPlatform() {
		return payPlatform;
	}

	/**
	 * Returns the separately held price, which no code here derives from originalPrice; setting
	 * one leaves the other unchanged.
	 */
	public BigDecimal getPrice() {
		return price;
	}

	public String getQrCode() {
		return qrCode;
	}

	public String getSpecialDes() {
		return specialDes;
	}

	public int getState() {
		return state;
	}

	public void setDoctorIcon(String doctorIcon) {
		this.doctorIcon = doctorIcon;
	}

	public void setDrugshopId(Long drugshopId) {
		this.drugshopId = drugshopId;
	}

	public void setDrugshopName(String drugshopName) {
		this.drugshopName = drugshopName;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setJobPosition(String jobPosition) {
		this.jobPosition = jobPosition;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setMedicareCode(String medicareCode) {
		this.medicareCode = medicareCode;
	}

	public void setMinNum(int minNum) {
		this.minNum = minNum;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOfficeHospital(String officeHospital) {
		this.officeHospital = officeHospital;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}

	public void setOrderState(int orderState) {
		this.orderState = orderState;
	}

	public void setOriginalPrice(BigDecimal originalPrice) {
		this.originalPrice = originalPrice;
	}

	public void setOutpatientDate(String outpatientDate) {
		this.outpatientDate = outpatientDate;
	}

	public void setOutpatientSid(Long outpatientSid) {
		this.outpatientSid = outpatientSid;
	}

	public void setOutpatientTime(String outpatientTime) {
		this.outpatientTime = outpatientTime;
	}

	public void setPayPlatform(int payPlatform) {
		this.payPlatform = payPlatform;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	public void setSpecialDes(String specialDes) {
		this.specialDes = specialDes;
	}

	public void setState(int state) {
		this.state = state;
	}

}
