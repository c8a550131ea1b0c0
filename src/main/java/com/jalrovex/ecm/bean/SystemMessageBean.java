package com.jalrovex.ecm.bean;

/**
 * A system (push) message kept in the local database for the message centre.
 */
public class SystemMessageBean {
	private int id;
	private String title;
	private String message;
	private String date;
	/** "0" unread, "1" read. */
	private String isread;
	/** Whether its row is expanded on screen; not stored. */
	private boolean show;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getIsread() {
		return isread;
	}

	public void setIsread(String isread) {
		this.isread = isread;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}
}
