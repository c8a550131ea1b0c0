/*
 * Describes one person linked to a user: the user info id, relation id, relation text, age, sex,
 * icon, name, and hx id and password. Every field is a String, including age and sex, so numeric
 * and coded values arrive as text and are stored without checks.
 */
package com.jalrovex.ecm.bean;

public class UserRelationBean {

	/** 用户说明表id*/
	private String user_info_id;
	/**
	 * 用户id
	 */
	private String user_relation_id;
	/**
	 * 关系
	 */
	private String relation;
	/**
	 * 年龄
	 */
	private String age;
	/**
	 * 性别(1：男,2：女)
	 */
	private String sex;
	/**
	 * 用户头像
	 */
	private String user_relation_icon;
	/**环信id*/
	private String hx_id;
	/**环信密码*/
	private String hx_password;
	/**名称*/
	private String name;

	/**
	 * Age comes back as text, so parse it before comparing, and expect null when it is unset.
	 */
	public String getAge() {
		return age;
	}

	public String getHx_id() {
		return hx_id;
	}

	public String getHx_password() {
		return hx_password;
	}

	public String getName() {
		return name;
	}

	public String getRelation() {
		return relation;
	}

	/**
	 * Returns the sex code as text; the field comment gives "1" for male and "2" for female.
	 * Compare it with equals, not ==.
	 */
	public String getSex() {
		return sex;
	}

	public String getUser_info_id() {
		return user_info_id;
	}

	public String getUser_relation_icon() {
		return user_relation_icon;
	}

	/**
	 * Returns the relation id as stored. Nothing here links it to user_info_id.
	 */
	public String getUser_relation_id() {
		return user_relation_id;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setHx_id(String hx_id) {
		this.hx_id = hx_id;
	}

	public void setHx_password(String hx_password) {
		this.hx_password = hx_password;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setUser_info_id(String user_info_id) {
		this.user_info_id = user_info_id;
	}

	public void setUser_relation_icon(String user_relation_icon) {
		this.user_relation_icon = user_relation_icon;
	}

	public void setUser_relation_id(String user_relation_id) {
		this.user_relation_id = user_relation_id;
	}

}
