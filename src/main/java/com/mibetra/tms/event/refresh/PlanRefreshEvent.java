/*
 * Carries two plain int fields with getters and setters. Any field a constructor doesn't set stays
 * 0, so the no-argument form gives status 0 and type 0.
 */
package com.mibetra.tms.event.refresh;

/**
 * 刷新运单
 */

public class PlanRefreshEvent {

    private int WayBillStatus;
    private int WayBillType;
    public PlanRefreshEvent() {
    }

    /**
     * Sets only the status; the type keeps its default of 0.
     */
    public PlanRefreshEvent(int status) {
        this.WayBillStatus = status;
    }

    public PlanRefreshEvent(int status, int type) {
        this.WayBillStatus = status;
        this.WayBillType = type;
    }

    public int getWayBillStatus() {
        return WayBillStatus;
    }

    public void setWayBillStatus(int wayBillStatus) {
        WayBillStatus = wayBillStatus;
    }

    public int getWayBillType() {
        return WayBillType;
    }

    public void setWayBillType(int wayBillType) {
        WayBillType = wayBillType;
    }
}
