// Stand-in for the Baidu location SDK's BDLocation: one location fix with its coordinates and address parts.
package com.baidu.location;

public class BDLocation {

    private double latitude;
    private double longitude;
    private String city;
    private String district;
    private String street;
    private String address;

    public BDLocation() {
    }

    /**
     * No setters here, unlike Baidu's BDLocation; only LocationClient fills these fields.
     */
    BDLocation(double latitude, double longitude, String city, String district, String street, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.district = district;
        this.street = street;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return address;
    }
}
