/*
 * Carries app update data: download URL, update text, numeric version code, version name and a
 * force flag kept as an int, all set and read with no checks.
 */
package com.jalrovex.ecm.bean;

/**
 * APP版本更新
 */
public class AppUpdate {
	private String appDownurl;
	private String appUpdateInfo;
	private int appVersionCode;
	private String appVersionName;
	/**
	 * An int, so it reads 0 when never set; nothing here limits its values.
	 */
	private int force;
	public String getAppDownurl() {
		return appDownurl;
	}
	public String getAppUpdateInfo() {
		return appUpdateInfo;
	}
	public int getAppVersionCode() {
		return appVersionCode;
	}
	public String getAppVersionName() {
		return appVersionName;
	}
	public int getForce() {
		return force;
	}
	public void setAppDownurl(String appDownurl) {
		this.appDownurl = appDownurl;
	}
	public void setAppUpdateInfo(String appUpdateInfo) {
		this.appUpdateInfo = appUpdateInfo;
	}
	public void setAppVersionCode(int appVersionCode) {
		this.appVersionCode = appVersionCode;
	}
	public void setAppVersionName(String appVersionName) {
		this.appVersionName = appVersionName;
	}
	public void setForce(int force) {
		this.force = force;
	}
}
