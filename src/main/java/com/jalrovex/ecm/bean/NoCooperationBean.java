/*
 * A plain holder for a non-partner clinic's name, address, distance, coordinates and phone, all
 * stored as strings with one getter and setter each. Nothing is parsed or checked here.
 */
package com.jalrovex.ecm.bean;

/**
 * A nearby clinic found by the map's POI search that is not a partner yet.
 */
public class NoCooperationBean {

	private String name;

	private String adddress;

	/** 距离，公里 */
	private String distance;

	/**
	 * Latitude and longitude are kept as text, so any numeric use must parse them first.
	 */
	private String latitude;

	private String longitude;

	/**
	 * The phone number is stored as text with no format check.
	 */
	private String contactPhone;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAdddress() {
		return adddress;
	}

	public void setAdddress(String adddress) {
		this.adddress = adddress;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}
}
