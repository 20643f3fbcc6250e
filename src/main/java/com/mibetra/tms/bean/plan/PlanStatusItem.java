/*
 * One plan-status tab: an int status id and the text shown for it.
 */
package com.mibetra.tms.bean.plan;

/**
 * 计划状态页签
 */
public class PlanStatusItem {
    private int status_id;
    private String status_text;

    public int getStatus_id() {
        return status_id;
    }

    public String getStatus_text() {
        return status_text;
    }
}
