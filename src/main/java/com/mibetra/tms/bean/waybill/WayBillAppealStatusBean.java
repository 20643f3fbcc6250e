/*
 * Built locally from a fixed id and label, not parsed from a response. It has no setters, so it
 * never changes after construction.
 */
package com.mibetra.tms.bean.waybill;

/**
 * 我的申诉页的一个状态标签：状态值与显示文字。
 */
public class WayBillAppealStatusBean {
    private int status_id;
    private String status_text;

    public WayBillAppealStatusBean(int status_id, String status_text) {
        this.status_id = status_id;
        this.status_text = status_text;
    }

    public int getStatus_id() {
        return status_id;
    }

    public String getStatus_text() {
        return status_text;
    }
}
