/*
 * Wraps a list of CarItemBean vehicles.
 */
package com.mibetra.tms.bean.mine;

import java.util.List;

public class CarBean {
    private List<CarItemBean> list;

    public List<CarItemBean> getList() {
        return list;
    }
}
