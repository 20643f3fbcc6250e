/*
 * Immutable holder for the start and end date strings of a ranking time filter. The constructor
 * stores both values, the getters return them unchanged, and no format check is made.
 */
package com.mibetra.tms.event.refresh;

/**
 * 数据排行榜 时间筛选后刷新，时间格式 yyyy-MM-dd
 */
public class DriverRankRefreshEvent {

    private String sTime;
    private String eTime;

    public DriverRankRefreshEvent(String sTime, String eTime) {
        this.sTime = sTime;
        this.eTime = eTime;
    }

    public String getsTime() {
        return sTime;
    }

    public String geteTime() {
        return eTime;
    }
}
