/*
 * One page of appeals plus page_count and total. The list is null if missing, and absent counts
 * read as 0.
 */
package com.mibetra.tms.bean.waybill;

import java.util.List;

/**
 * 申诉列表（分页）
 */
public class WaybillAppealPaginateBean {
    private List<WaybillAppealPaginateItemBean> list;
    private int page_count;
    private int total;

    public List<WaybillAppealPaginateItemBean> getList() {
        return list;
    }

    public int getPage_count() {
        return page_count;
    }

    public int getTotal() {
        return total;
    }
}
