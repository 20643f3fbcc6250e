/*
 * List of plan statuses, each pairing an int status_id with an int count, with read-only getters.
 */
package com.mibetra.tms.bean.order;

import java.util.List;

/**
 * 各计划状态的数量
 */
public class PlanStatusCountBean {
    private List<PlanStatusCountItem> list;

    public List<PlanStatusCountItem> getList() {
        return list;
    }

    public static class PlanStatusCountItem {
        private int status_id;
        private int count;

        public int getStatus_id() {
            return status_id;
        }

        public int getCount() {
            return count;
        }
    }
}
