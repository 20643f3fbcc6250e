/*
 * Wraps a list of PlanTask summaries in one field, which stays null until setList is called.
 */
package com.mibetra.tms.bean.order;

import java.util.List;

public class PlanTaskBean
{
    private List<PlanTask> list;

    public List<PlanTask> getList()
    {
        return list;
    }

    public void setList(List<PlanTask> list)
    {
        this.list = list;
    }

}
