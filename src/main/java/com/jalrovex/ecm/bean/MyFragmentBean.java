package com.jalrovex.ecm.bean;

/**
 * One row of the My tab menu: a drawable resource id and its caption.
 */
public class MyFragmentBean {
	private int imageIcon;
	private String name;

	public int getImageIcon() {
		return imageIcon;
	}

	public void setImageIcon(int imageIcon) {
		this.imageIcon = imageIcon;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
