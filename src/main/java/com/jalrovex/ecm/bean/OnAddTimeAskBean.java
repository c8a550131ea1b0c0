/*
 * Holds one consultation order for display or transfer: its id, type, price and state, the
 * question text, pictures and voice link, appointment date, time and weekday, and the asking
 * user's and patient's details. All values but the picture list are Strings, including money,
 * state, age and sex, and each accessor only stores or returns its field. Field and accessor names
 * keep underscores, so code that maps data by name must use those exact spellings.
 */
package com.jalrovex.ecm.bean;

import java.io.Serializable;
import java.util.List;

public class OnAddTimeAskBean implements Serializable {

	/**
	 * Serializing this bean also serializes picUrl, so the list implementation and its elements
	 * must be Serializable or writeObject throws NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 咨询订单号码
	 * **/
	private String ask_info_id;

	/**
	 * 订单类型
	 * **/

	private String info_type;

	/**
	 * 订单价格
	 * **/
	private String info_money;

	/**
	 * 订单状态
	 * **/
	private String info_state;

	/**
	 * 订单图片
	 * **/
	private List<AskPicBean> picUrl;

	/**
	 * 订单内容
	 * **/

	private String content;

	/**
	 * 语音地址
	 * **/
	private String voiceUrl;

	/**
	 * 订单信息
	 * **/
	private String infodate;

	/**
	 * 预约时间
	 * **/
	private String info_order_time;

	/**
	 * 预约日期
	 * **/
	private String info_order_date;

	/**
	 * 预约星期
	 * **/
	private String info_order_week;

	/**
	 * 用户ID
	 * **/
	private String user_info_id;

	/**
	 * 用户名称
	 * **/

	private String name;

	/**
	 * 咨询者头像
	 * **/
	private String icon_Url;

	/**
	 * 用户亲戚ID
	 * **/
	private String user_relation_id;

	/**
	 * 环信ID
	 * **/
	private String hx_id;

	/**
	 * 患者年龄
	 * **/

	private String age;

	/**
	 * 患者性别
	 * **/

	private String sex;

	public String getAge() {
		return age;
	}

	public String getAsk_info_id() {
		return ask_info_id;
	}

	public String getContent() {
		return content;
	}

	public String getHx_id() {
		return hx_id;
	}

	public String getIcon_Url() {
		return icon_Url;
	}

	/**
	 * The amount is a String; convert it with new BigDecimal(value) before arithmetic, which
	 * throws NumberFormatException on non-numeric text.
	 */
	public String getInfo_money() {
		return info_money;
	}

	/**
	 * Date, time and weekday are stored as three independent strings, and nothing here keeps them
	 * consistent with each other.
	 */
	public String getInfo_order_date() {
		return info_order_date;
	}

	public String getInfo_order_time() {
		return info_order_time;
	}

	public String getInfo_order_week() {
		return info_order_week;
	}

	public String getInfo_state() {
		return info_state;
	}

	public String getInfo_type() {
		return info_type;
	}

	public String getInfodate() {
		return infodate;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the caller-supplied list itself, so adding to it changes this bean; it is null until
	 * setPicUrl is called.
	 */
	public List<AskPicBean> getPicUrl() {
		return picUrl;
	}

	public String getSex() {
		return sex;
	}

	public String getUser_info_id() {
		return user_info_id;
	}

	public String getUser_relation_id() {
		return user_relation_id;
	}

	public String getVoiceUrl() {
		return voiceUrl;
	}

	/**
	 * Age is text with no numeric check, so a value such as "3 years" passes through unchanged.
	 */
	public void setAge(String age) {
		this.age = age;
	}

	public void setAsk_info_id(String ask_info_id) {
		this.ask_info_id = ask_info_id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setHx_id(String hx_id) {
		this.hx_id = hx_id;
	}

	public void setIcon_Url(String icon_Url) {
		this.icon_Url = icon_Url;
	}

	public void setInfo_money(String info_money) {
		this.info_money = info_money;
	}

	public void setInfo_order_date(String info_order_date) {
		this.info_order_date = info_order_date;
	}

	public void setInfo_order_time(String info_order_time) {
		this.info_order_time = info_order_time;
	}

	public void setInfo_order_week(String info_order_week) {
		this.info_order_week = info_order_week;
	}

	public void setInfo_state(String info_state) {
		this.info_state = info_state;
	}

	public void setInfo_type(String info_type) {
		this.info_type = info_type;
	}

	public void setInfodate(String infodate) {
		this.infodate = infodate;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPicUrl(List<AskPicBean> picUrl) {
		this.picUrl = picUrl;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setUser_info_id(String user_info_id) {
		this.user_info_id = user_info_id;
	}

	public void setUser_relation_id(String user_relation_id) {
		this.user_relation_id = user_relation_id;
	}

	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}

}
