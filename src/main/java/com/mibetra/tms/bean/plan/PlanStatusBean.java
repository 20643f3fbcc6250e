/*
 * Holds the list of PlanStatusItem entries through a plain getter and setter.
 */
package com.mibetra.tms.bean.plan;

import java.util.List;

public class PlanStatusBean {
    private List<PlanStatusItem> list;

    public List<PlanStatusItem> getList() {
        return list;
    }

    public void setList(List<PlanStatusItem> list) {
        this.list = list;
    }
}
