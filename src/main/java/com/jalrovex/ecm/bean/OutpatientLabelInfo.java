/*
 * Holds one outpatient label: its name and color text, plus the sid of the outpatient it belongs
 * to. It is Serializable, and the setters store values unchecked.
 */
package com.jalrovex.ecm.bean;

import java.io.Serializable;

/**
 * 门诊患者标签
 */
public class OutpatientLabelInfo implements Serializable {

	/**
	 * Fixed at 1L, so a serialized object still reads back after fields change here.
	 */
	private static final long	serialVersionUID	= 1L;
	/**门诊标签名称*/
	private String				labelName;
	/**门诊标签颜色*/
	private String				labelColor;
	/**关联的门诊sid*/
	private Long				outpatientSid;
	
	/**
	 * Returns the color exactly as stored. It is null until setLabelColor runs.
	 */
	public String getLabelColor() {
		return labelColor;
	}

	public String getLabelName() {
		return labelName;
	}

	public Long getOutpatientSid() {
		return outpatientSid;
	}

	public void setLabelColor(String labelColor) {
		this.labelColor = labelColor;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public void setOutpatientSid(Long outpatientSid) {
		this.outpatientSid = outpatientSid;
	}


}
