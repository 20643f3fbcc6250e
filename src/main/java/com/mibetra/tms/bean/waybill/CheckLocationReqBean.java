/*
 * Carries a waybill order id and a current longitude and latitude as one request object.
 */
package com.mibetra.tms.bean.waybill;

public class CheckLocationReqBean {
    private int waybill_order_id;
    /**
     * When an instance is built with the no-argument constructor, the coordinates default to 0.0,
     * which cannot be told apart from a real position at 0,0.
     */
    private double current_lng;
    private double current_lat;

    public  CheckLocationReqBean(){
    }

    /**
     * Both coordinates are double, so swapping longitude and latitude still compiles. Arguments
     * must be passed as longitude first, then latitude.
     */
    public CheckLocationReqBean(int waybill_order_id, double current_lng, double current_lat) {
        this.waybill_order_id = waybill_order_id;
        this.current_lng = current_lng;
        this.current_lat = current_lat;
    }

    public int getWaybill_order_id() {
        return waybill_order_id;
    }

    public void setWaybill_order_id(int waybill_order_id) {
        this.waybill_order_id = waybill_order_id;
    }

    public double getCurrent_lng() {
        return current_lng;
    }

    public void setCurrent_lng(double current_lng) {
        this.current_lng = current_lng;
    }

    public double getCurrent_lat() {
        return current_lat;
    }

    public void setCurrent_lat(double current_lat) {
        this.current_lat = current_lat;
    }
}
