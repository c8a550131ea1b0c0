/*
 * Holds one child row of drug data: drug id, name, type, unit, price, dose, total count,
 * health-care flag and pay type, plus the row's own id. Every value is a String. Nothing here
 * parses or checks them, so numbers such as price and count reach callers as text.
 */
package com.jalrovex.ecm.bean;

import java.io.Serializable;

public class CureSchemeChildInfo implements Serializable{
	/**
	 * Fixed at 1, so the serialized form keeps the same id as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**药物数目**/
	private String all_num;
	/**处方子表id**/
	private String child_info_id;
	/**药物id**/
	private String drug_id;
	/**药物单价**/
	private String drug_money;
	/**药物名称**/
	private String drug_name;
	/**药物剂量**/
	private String drug_num;
	/**药物类型**/
	private String drug_type;
	/**药物单位**/
	private String drug_unit;
	/**药物是否支持医保**/
	private String durg_ishealthcare;
	/**支付类型**/
	private String payType;
	
	public String getAll_num() {
		return all_num;
	}
	public String getChild_info_id() {
		return child_info_id;
	}
	public String getDrug_id() {
		return drug_id;
	}
	/**
	 * Returns the price exactly as stored; any numeric use needs parsing first.
	 */
	public String getDrug_money() {
		return drug_money;
	}
	public String getDrug_name() {
		return drug_name;
	}
	public String getDrug_num() {
		return drug_num;
	}
	public String getDrug_type() {
		return drug_type;
	}
	public String getDrug_unit() {
		return drug_unit;
	}
	/**
	 * Returns the flag text unchanged; no set of allowed values is enforced.
	 */
	public String getDurg_ishealthcare() {
		return durg_ishealthcare;
	}
	/**
	 * Returns the pay type text as stored; null until set.
	 */
	public String getPayType() {
		return payType;
	}
	public void setAll_num(String all_num) {
		this.all_num = all_num;
	}
	public void setChild_info_id(String child_info_id) {
		this.child_info_id = child_info_id;
	}
	public void setDrug_id(String drug_id) {
		this.drug_id = drug_id;
	}
	public void setDrug_money(String drug_money) {
		this.drug_money = drug_money;
	}
	public void setDrug_name(String drug_name) {
		this.drug_name = drug_name;
	}
	public void setDrug_num(String drug_num) {
		this.drug_num = drug_num;
	}
	public void setDrug_type(String drug_type) {
		this.drug_type = drug_type;
	}
	public void setDrug_unit(String drug_unit) {
		this.drug_unit = drug_unit;
	}
	public void setDurg_ishealthcare(String durg_ishealthcare) {
		this.durg_ishealthcare = durg_ishealthcare;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}

}
