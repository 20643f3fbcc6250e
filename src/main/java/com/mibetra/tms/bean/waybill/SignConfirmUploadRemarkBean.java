/*
 * Stores a remark for a waybill order in the local database through LitePal, keyed by the
 * way_order_id string.
 */
package com.mibetra.tms.bean.waybill;

import org.litepal.crud.LitePalSupport;

public class SignConfirmUploadRemarkBean extends LitePalSupport {


    /**
     * way_order_id : string
     * remark : string
     */

    private String way_order_id;
    /**
     * remark starts as "" only for the no-argument constructor. The two-argument constructor and
     * the setter store whatever they are given, including null.
     */
    private String remark = "";

    public SignConfirmUploadRemarkBean() {

    }

    public SignConfirmUploadRemarkBean(String way_order_id, String remark) {
        this.way_order_id = way_order_id;
        this.remark = remark;
    }

    public String getWay_order_id() {
        return way_order_id;
    }

    public void setWay_order_id(String way_order_id) {
        this.way_order_id = way_order_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
