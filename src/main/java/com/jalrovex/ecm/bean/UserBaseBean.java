/*
 * Holds a user's base account data: phone, password, icon, username, nickname, sex, age, level,
 * the user info id, hx id and password, the sid, a platform code and a login token. Each getter
 * returns its field and each setter stores its argument as given. No field is derived from
 * another.
 */
package com.jalrovex.ecm.bean;

public class UserBaseBean {
	/**
	 * 手机号码
	 */
	private String phone_num;
	/**
	 * 密码
	 */
	private String password;
	/**
	 * 用户头像
	 */
	private String user_icon;
	/**
	 * A separate field from nickname, and the two are set independently.
	 */
	private String username;
	/**
	 * 性别
	 */
	private String sex;
	/**
	 * 该用户详细信息id
	 */
	private String user_info_id;
	/** 环信id*/
	private String hx_id;
	/**环信密码*/
	private String hx_password;
	/**
	 * A primitive long, so it reads 0 until setSid runs, unlike the boxed Long sids in the other
	 * beans.
	 */
	private long sid;
	/**年龄*/
	private String age;
	/**我的等级*/
	private String level_num;
	/**用户来源*/
	private int platform;
	/**登录Z-TOKEN*/
	private String token;


	public String getAge() {
		return age;
	}


	public String getHx_id() {
		return hx_id;
	}


	public String getHx_password() {
		return hx_password;
	}


	public String getLevel_num() {
		return level_num;
	}


	/**
	 * Reads the nickname field declared further down. Java lets a method use a field wherever the
	 * field is declared in the class.
	 */
	public String getNickname() {
		return nickname;
	}
	public String getPassword() {
		return password;
	}
	public String getPhone_num() {
		return phone_num;
	}

	/** 昵称*/
	private String nickname;


	public int getPlatform() {
		return platform;
	}


	public String getSex() {
		return sex;
	}
	/**
	 * Returns the primitive sid, so it is 0, never null, when unset.
	 */
	public long getSid() {
		return sid;
	}


	public String getToken() {
		return token;
	}
	public String getUser_icon() {
		return user_icon;
	}
	public String getUser_info_id() {
		return user_info_id;
	}
	public String getUsername() {
		return username;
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
	public void setLevel_num(String level_num) {
		this.level_num = level_num;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setPhone_num(String phone_num) {
		this.phone_num = phone_num;
	}
	public void setPlatform(int platform) {
		this.platform = platform;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setSid(long sid) {
		this.sid = sid;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUser_icon(String user_icon) {
		this.user_icon = user_icon;
	}
	public void setUser_info_id(String user_info_id) {
		this.user_info_id = user_info_id;
	}
	public void setUsername(String username) {
		this.username = username;
	}

}
