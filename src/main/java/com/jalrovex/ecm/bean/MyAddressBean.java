/*
 * Holds one address as a single text value, together with its own id and the owning user_info_id.
 */
package com.jalrovex.ecm.bean;

/**
 * 我的地址的Bean
 */
public class MyAddressBean {
	/** 地址ID(主键) */
	private String myaddress_id;
	/** 我的地址信息 */
	private String myaddress_info;
	/** 图图号 */
	private String user_info_id;
	
	
	public String getMyaddress_id() {
		return myaddress_id;
	}
	public String getMyaddress_info() {
		return myaddress_info;
	}
	public String getUser_info_id() {
		return user_info_id;
	}
	public void setMyaddress_id(String myaddress_id) {
		this.myaddress_id = myaddress_id;
	}
	/**
	 * The whole address is one string, and no parts such as city or street are separated or
	 * checked here.
	 */
	public void setMyaddress_info(String myaddress_info) {
		this.myaddress_info = myaddress_info;
	}
	public void setUser_info_id(String user_info_id) {
		this.user_info_id = user_info_id;
	}
}
