/*
 * Bundles the filter for a bill flow query: an order number, a driver id, a start and end time, a
 * page number and an is_return flag. The only constructor takes all six values, so a caller must
 * choose every filter value up front. The setters can change any of them afterwards.
 */
package com.mibetra.tms.bean.waybill;

import java.io.Serializable;

public class BillFlowFilterBean implements Serializable {

    /**
     * There is no no-argument constructor, so creating an instance always requires all six values,
     * including page and is_return.
     */
    public BillFlowFilterBean(String order_sn, int driverId, String sTime, String eTime, int page, int is_return) {
        this.order_sn = order_sn;
        this.driverId = driverId;
        this.sTime = sTime;
        this.eTime = eTime;
        this.page = page;
        this.is_return = is_return;
    }

    /**
     * order_sn : string
     * driverId : 0
     * sTime : string
     * eTime : string
     * page : 0
     * is_return: 1
     */

    private String order_sn;
    private int driverId;
    /**
     * 开始时间
     */
    private String sTime;
    /**
     * 结束时间
     */
    private String eTime;
    private int page;
    /**
     * is_return is an int, not a boolean, so values other than 0 and 1 are accepted unchanged.
     */
    private int is_return;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public String getsTime() {
        return sTime;
    }

    public void setsTime(String sTime) {
        this.sTime = sTime;
    }

    public String geteTime() {
        return eTime;
    }

    public void seteTime(String eTime) {
        this.eTime = eTime;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getIs_return() {
        return is_return;
    }

    public void setIs_return(int is_return) {
        this.is_return = is_return;
    }
}
