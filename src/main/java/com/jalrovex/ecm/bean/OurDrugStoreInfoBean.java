/*
 * Describes one drugstore: a String id and a Long sid, name, icon, address, medical insurance
 * code, phone and a remark. The accessors store and return each value unchanged.
 */
package com.jalrovex.ecm.bean;

public class OurDrugStoreInfoBean {
    private String drugshop_id;
    /**
     * sid is a boxed Long that starts as null. Unboxing it into a long before it is set throws
     * NullPointerException, whereas the String drugshop_id simply stays null.
     */
    private Long sid;
    private String drugshop_name;
    private String drugshop_icon;
    private String drugshop_address;
    /**
     * medicalinsurance_code is free text; no format or length is checked.
     */
    private String medicalinsurance_code;
    private String drugshop_phone;
    private String remark;

	public String getDrugshop_address() {
		return drugshop_address;
	}
	public String getDrugshop_icon() {
		return drugshop_icon;
	}
	public String getDrugshop_id() {
		return drugshop_id;
	}
	public String getDrugshop_name() {
		return drugshop_name;
	}
	public String getDrugshop_phone() {
		return drugshop_phone;
	}
	public String getMedicalinsurance_code() {
		return medicalinsurance_code;
	}
	public String getRemark() {
		return remark;
	}
	public Long getSid() {
		return sid;
	}
	public void setDrugshop_address(String drugshop_address) {
		this.drugshop_address = drugshop_address;
	}
	public void setDrugshop_icon(String drugshop_icon) {
		this.drugshop_icon = drugshop_icon;
	}
	public void setDrugshop_id(String drugshop_id) {
		this.drugshop_id = drugshop_id;
	}
	public void setDrugshop_name(String drugshop_name) {
		this.drugshop_name = drugshop_name;
	}
	public void setDrugshop_phone(String drugshop_phone) {
		this.drugshop_phone = drugshop_phone;
	}
	public void setMedicalinsurance_code(String medicalinsurance_code) {
		this.medicalinsurance_code = medicalinsurance_code;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSid(Long sid) {
		this.sid = sid;
	}
    
    
}
