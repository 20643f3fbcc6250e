/*
 * One page of PlanSearchItemBean search results, plus the page count and total count, read through
 * getters.
 */
package com.mibetra.tms.bean.order;

import java.util.List;

/**
 * 计划搜索结果（分页）
 */
public class PlanCarSearchListBean {
    private List<PlanSearchItemBean> list;
    private int page_count;
    private int total;

    public List<PlanSearchItemBean> getList() {
        return list;
    }

    public int getPage_count() {
        return page_count;
    }

    public int getTotal() {
        return total;
    }
}
