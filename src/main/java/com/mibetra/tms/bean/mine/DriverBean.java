/*
 * Wraps a list of DriverItemBean entries in one field, which stays null until setList is called.
 */
package com.mibetra.tms.bean.mine;

import java.util.List;

public class DriverBean
{
    private List<DriverItemBean> list;

    public List<DriverItemBean> getList()
    {
        return list;
    }

    public void setList(List<DriverItemBean> list)
    {
        this.list = list;
    }
}
