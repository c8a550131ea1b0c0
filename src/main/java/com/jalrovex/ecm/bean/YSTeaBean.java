/*
 * A plain record of three strings for one health-tea item; no accessor checks or changes its
 * value.
 */
package com.jalrovex.ecm.bean;

/**
 * 养生茶
 */
public class YSTeaBean {
	private String teaTitle;// 标题
	private String teaPic;// 图片地址
	private String teaInfo;// 详情页地址

	public String getTeaTitle() {
		return teaTitle;
	}

	public void setTeaTitle(String teaTitle) {
		this.teaTitle = teaTitle;
	}

	public String getTeaPic() {
		return teaPic;
	}

	public void setTeaPic(String teaPic) {
		this.teaPic = teaPic;
	}

	public String getTeaInfo() {
		return teaInfo;
	}

	public void setTeaInfo(String teaInfo) {
		this.teaInfo = teaInfo;
	}
}
