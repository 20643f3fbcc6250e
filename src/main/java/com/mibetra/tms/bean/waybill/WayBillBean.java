/*
 * Holds a single WayBillDetailBean through a getter and a setter. The field is null until set.
 */
package com.mibetra.tms.bean.waybill;

import java.io.Serializable;

public class WayBillBean implements Serializable {
    private WayBillDetailBean detail;

    public WayBillDetailBean getDetail() {
        return detail;
    }

    public void setDetail(WayBillDetailBean detail) {
        this.detail = detail;
    }
}
