package com.jalrovex.ecm.bean;

/**
 * A patient's short profile as GETUSERALLSIMPLEINFO sends it in data: avatar path, name, sex
 * and age.
 */
public class UserSimpleInfoBean {
	private String user_icon;
	private String name;
	private String sex;
	private String age;

	public String getUser_icon() {
		return user_icon;
	}

	public String getName() {
		return name;
	}

	public String getSex() {
		return sex;
	}

	public String getAge() {
		return age;
	}
}
