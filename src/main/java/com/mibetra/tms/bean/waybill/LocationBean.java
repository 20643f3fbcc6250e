/*
 * Holds one position sample. It has no getters, so its fields are only read by reflection.
 */
package com.mibetra.tms.bean.waybill;

/**
 * 定位上传的一个点，由Gson按字段名序列化为 {lng, lat, time}。
 */
public class LocationBean {
    private double lng;
    private double lat;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String time;

    /**
     * Longitude comes before latitude in this argument list.
     */
    public LocationBean(double lng, double lat, String time) {
        this.lng = lng;
        this.lat = lat;
        this.time = time;
    }
}
