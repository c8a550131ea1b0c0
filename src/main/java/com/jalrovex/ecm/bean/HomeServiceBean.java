/*
 * Pairs a display name with two int values, img and img_hot, set either together through the
 * three-argument constructor or one at a time through the setters.
 */
package com.jalrovex.ecm.bean;

public class HomeServiceBean {
	private int img;
	private String name;
	private int img_hot;

	/**
	 * Leaves both ints at 0 and name null until the setters are called.
	 */
	public HomeServiceBean() {
		super();
	}

	public HomeServiceBean(int img, String name, int img_hot) {
		super();
		this.img = img;
		this.name = name;
		this.img_hot = img_hot;
	}

	public int getImg() {
		return img;
	}

	public int getImg_hot() {
		return img_hot;
	}

	public String getName() {
		return name;
	}

	public void setImg(int img) {
		this.img = img;
	}

	public void setImg_hot(int img_hot) {
		this.img_hot = img_hot;
	}

	public void setName(String name) {
		this.name = name;
	}

}
