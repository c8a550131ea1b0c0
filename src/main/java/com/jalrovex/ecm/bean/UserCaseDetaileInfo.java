/*
 * Holds one medical case detail: the ask id, visit date as text, a list of picture paths, a
 * remark, the case sid and a type string. The type's field comment says 0 means the user wrote the
 * case and 1 means a doctor did. Values pass through unchanged.
 */
package com.jalrovex.ecm.bean;

import java.util.List;

public class UserCaseDetaileInfo {
	/**
	 * 病例用户id
	 */
	private String ask_id;
	/**
	 * 就诊时间
	 */
	private String cases_date;
	/**
	 * 图片路径
	 */
	private List<String> pic;
	/**
	 * 用户备注
	 */
	private String remark;
	/**
	 * 病例id
	 */
	private Long sid;
	/**
	 * 查看病例类型(0：用户自己填写,1：医生填写)
	 */
	private String type;

	public String getAsk_id() {
		return ask_id;
	}

	/**
	 * The date is plain text, so ordering by it compares characters, not times.
	 */
	public String getCases_date() {
		return cases_date;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller's edits change this case's pictures.
	 * It is null until setPic runs.
	 */
	public List<String> getPic() {
		return pic;
	}

	public String getRemark() {
		return remark;
	}

	public Long getSid() {
		return sid;
	}

	/**
	 * Returns the type code as a String, so compare it with equals against "0" or "1".
	 */
	public String getType() {
		return type;
	}

	public void setAsk_id(String ask_id) {
		this.ask_id = ask_id;
	}

	public void setCases_date(String cases_date) {
		this.cases_date = cases_date;
	}

	public void setPic(List<String> pic) {
		this.pic = pic;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSid(Long sid) {
		this.sid = sid;
	}

	public void setType(String type) {
		this.type = type;
	}

}
