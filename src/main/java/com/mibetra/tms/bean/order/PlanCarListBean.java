/*
 * One page of PlanItemBean entries, plus the page count and total count, read through getters.
 */
package com.mibetra.tms.bean.order;

import java.util.List;

/**
 * 计划列表（分页）
 */
public class PlanCarListBean {
    private List<PlanItemBean> list;
    private int page_count;
    private int total;

    public List<PlanItemBean> getList() {
        return list;
    }

    public int getPage_count() {
        return page_count;
    }

    public int getTotal() {
        return total;
    }
}
