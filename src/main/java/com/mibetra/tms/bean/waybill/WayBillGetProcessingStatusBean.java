/*
 * Server-sent list of status value and label pairs. The list is null if absent, and a missing
 * status reads as 0.
 */
package com.mibetra.tms.bean.waybill;

import java.util.List;

/**
 * 运单处理状态筛选项，第一项为默认
 */
public class WayBillGetProcessingStatusBean {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item {
        private int status;
        private String status_text;

        public int getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }
    }
}
