/*
 * Carries one int, appeal_status, read and written through its getter and setter; the no-argument
 * constructor leaves it at 0.
 */
package com.mibetra.tms.event.refresh;

/**
 * 运单反馈 刷新
 */
public class WayBillFeedBackRefreshEvent {

    private int appeal_status;

    public WayBillFeedBackRefreshEvent() {
    }

    public WayBillFeedBackRefreshEvent(int appeal_status) {
        this.appeal_status = appeal_status;
    }

    public int getAppeal_status() {
        return appeal_status;
    }

    public void setAppeal_status(int appeal_status) {
        this.appeal_status = appeal_status;
    }
}
