/*
 * Carries one consultation message: sender details, text, price and state, attachment URLs and
 * related ids, each as a field with a plain getter and setter. It is Serializable, so whole
 * instances, picture list included, can be written to an object stream; every value except picUrl
 * is a string and none is checked or parsed.
 */
package com.jalrovex.ecm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 免费咨询消息 类
 * 
 */
public class FreeAskBean implements Serializable {

	/**
	 * Fixed so the stream version of the class does not come from the JVM's computed hash of its
	 * shape.
	 */
	private static final long serialVersionUID = 1L;

	// 年龄
	private String age;

	// 咨询表主键
	private String ask_info_id;

	// 消息内容
	private String content;

	// 环信ID
	private String hx_id;

	// 头像
	private String icon_Url;

	// 消息价格
	private String info_money;

	// 免费还是付费
	private String info_state;

	/**
	 * Unlike its neighbours this field has no note; any string is accepted.
	 */
	private String info_type;

	// 发送消息的时间
	private String infodate;

	// 名字
	private String name;

	// 参数
	private String order;

	// 图片url
	private List<AskPicBean> picUrl;

	// 性别
	private String sex;

	// 用户ID
	private String user_info_id;

	// 用户用药Id
	private String user_relation_id;

	// 语音url
	private String voiceUrl;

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
	 * The price stays a string, so arithmetic on it needs parsing first; it is null when unset.
	 */
	public String getInfo_money() {
		return info_money;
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

	public String getOrder() {
		return order;
	}

	/**
	 * Returns the stored list itself, so changes by the caller show up in this bean; when
	 * serializing, the list and each AskPicBean in it must be serializable or writeObject throws
	 * NotSerializableException.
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

	public void setOrder(String order) {
		this.order = order;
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
