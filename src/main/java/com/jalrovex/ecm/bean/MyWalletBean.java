package com.jalrovex.ecm.bean;

import java.util.Date;

/**
 * One wallet entry. type: 1 drug subsidy in, 2 withdrawn, 3 withdrawal failed (remark says why), 4 red packet in.
 */
public class MyWalletBean {

	private int type;

	private String money;

	private String remark;

	private Date createdDt;

	public int getType() {
		return type;
	}

	public String getMoney() {
		return money;
	}

	public String getRemark() {
		return remark;
	}

	public Date getCreatedDt() {
		return createdDt;
	}
}
