/*
 * Carries one drug entry tied to a hospital record. It holds its own key sid, the owning
 * hospitalSid, and text fields for name, amount, drugInfo and two picture references, all passed
 * through unchanged.
 */
package com.jalrovex.ecm.bean;

/**
 * 医院药品店铺信息
 */
public class HospitalDrugBean {
	// 商品名称
	private String drugName;
	/**
	 * The amount is text, so it must be parsed before any arithmetic or comparison by value, for
	 * example "12.50" into a BigDecimal.
	 */
	private String drugMoney;
	// 外键
	private Long hospitalSid;
	// 主键
	private Long sid;
	private String drugInfo;
	/**
	 * drugPic and recommendPic are independent: setting one never fills the other, and either may
	 * be null.
	 */
	private String drugPic;
	private String recommendPic;

	public String getDrugInfo() {
		return drugInfo;
	}

	public String getDrugMoney() {
		return drugMoney;
	}

	public String getDrugName() {
		return drugName;
	}

	public String getDrugPic() {
		return drugPic;
	}

	public Long getHospitalSid() {
		return hospitalSid;
	}

	public String getRecommendPic() {
		return recommendPic;
	}

	public Long getSid() {
		return sid;
	}

	public void setDrugInfo(String drugInfo) {
		this.drugInfo = drugInfo;
	}

	public void setDrugMoney(String drugMoney) {
		this.drugMoney = drugMoney;
	}

	public void setDrugName(String drugName) {
		this.drugName = drugName;
	}

	public void setDrugPic(String drugPic) {
		this.drugPic = drugPic;
	}

	public void setHospitalSid(Long hospitalSid) {
		this.hospitalSid = hospitalSid;
	}

	public void setRecommendPic(String recommendPic) {
		this.recommendPic = recommendPic;
	}

	public void setSid(Long sid) {
		this.sid = sid;
	}

}
