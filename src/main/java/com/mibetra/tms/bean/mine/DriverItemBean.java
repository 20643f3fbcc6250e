/*
 * A driver with an id, name and phone number. Serializable, so it can be put into an Intent extra.
 */
package com.mibetra.tms.bean.mine;

import java.io.Serializable;

/**
 * 同车队司机，选择后通过 Intent（driver_result）传回。
 */
public class DriverItemBean implements Serializable {
    private int driver_id;
    private String driver_name;
    private String driver_phone;

    public int getDriver_id() {
        return driver_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriver_phone() {
        return driver_phone;
    }
}
