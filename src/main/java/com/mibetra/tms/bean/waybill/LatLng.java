/*
 * A mutable coordinate pair with an optional address. Callers can write it through the public
 * fields or the setters alike.
 */
package com.mibetra.tms.bean.waybill;

/**
 * 经纬度及地址。注意两个构造参数顺序不同：两参为(纬度, 经度)，三参为(经度, 纬度, 地址)。
 */
public class LatLng {
    /**
     * These fields are public, so callers can change them directly as well as through the setters.
     */
    public double latitude;
    public double longitude;
    private String address;

    public LatLng() {
    }

    /**
     * This constructor leaves address null. For example, new LatLng(39.9, 116.4) gives latitude
     * 39.9.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Longitude comes first here. For example, new LatLng(116.4, 39.9, "x") gives latitude 39.9
     * and longitude 116.4.
     */
    public LatLng(double longitude, double latitude, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
